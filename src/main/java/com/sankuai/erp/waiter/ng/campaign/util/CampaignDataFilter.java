/*
 * Matcher that accepts an item when CampaignUtil.isSameCampaignData pairs it with the reference
 * CampaignDiscountInfo held since construction; PatchProxy can override the answer per call.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Compares CampaignDiscountInfo items with one reference through isSameCampaignData, not through
 * equals().
 */
public final class CampaignDataFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Reference side of every comparison: it is passed first to isSameCampaignData, and the tested
     * item second.
     */
    private final CampaignDiscountInfo campaignData;

    public CampaignDataFilter(final CampaignDiscountInfo campaignData) {
        this.campaignData = campaignData;
    }

    @Override
    public boolean compare(Object item) {
        // If PatchProxy finds a registered patch for compare, that patch supplies the Boolean
        // result and the utility call is skipped.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "45b9275a23e18b0df8f0b42414b61200", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "45b9275a23e18b0df8f0b42414b61200", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        return CampaignUtil.isSameCampaignData(campaignData, (CampaignDiscountInfo) item);
    }
}
