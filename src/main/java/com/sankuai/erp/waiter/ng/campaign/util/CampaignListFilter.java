/*
 * Matcher that accepts a CampaignDiscountInfo item when CampaignUtil.containsCampaignData finds it
 * in the list stored at construction; PatchProxy may route the call to a patch.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

/**
 * Tests CampaignDiscountInfo items for membership in the campaign list via containsCampaignData
 * rather than List.contains.
 */
public final class CampaignListFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The constructor stores the caller's list reference itself; no copy is made here.
     */
    private final List campaigns;

    public CampaignListFilter(final List campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public boolean compare(Object item) {
        // A patch answer replaces the membership test.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "2332f297e918e9cdd9c10031001865cb", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "2332f297e918e9cdd9c10031001865cb", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Raw List, so its element types are not checked at compile time.
        return CampaignUtil.containsCampaignData(campaigns, (CampaignDiscountInfo) item);
    }
}
