/*
 * Sorts CampaignDiscountInfo items by handing each pair, together with an id fixed at
 * construction, to CampaignUtil.compareCampaignData; a patch registered with PatchProxy may answer
 * instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;

import java.util.Comparator;

/**
 * Orders CampaignDiscountInfo items with compareCampaignData, which receives the id fixed at
 * construction on every comparison.
 */
public final class CampaignComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    private final long id;

    public CampaignComparator(final long id) {
        this.id = id;
    }

    @Override
    public int compare(Object item1, Object item2) {
        // When PatchProxy reports a patch for this method, its boxed Integer is unwrapped and
        // returned, skipping the normal comparison.
        if (PatchProxy.isSupport(new Object[]{item1, item2}, this, patchRedirect, false, "32a8eae3954f4383df8950ac02dd14d4", 4611686018427387904L, new Class[]{Object.class, Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item1, item2}, this, patchRedirect, false, "32a8eae3954f4383df8950ac02dd14d4", new Class[]{Object.class, Object.class}, Integer.TYPE)).intValue();
        }
        // Raw Comparator, so a non-CampaignDiscountInfo argument throws ClassCastException here.
        return CampaignUtil.compareCampaignData(id, (CampaignDiscountInfo) item1, (CampaignDiscountInfo) item2);
    }
}
