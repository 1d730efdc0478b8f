/*
 * Matcher over OrderDiscount items that accepts those CampaignUtil.isDiscountOfResult ties to one
 * campaign match result given at construction, unless a PatchProxy patch answers first.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Compare with CampaignDiscountMatchFilter, which holds the same kind of result but calls
 * isDiscountMatchingResult.
 */
public final class CampaignDiscountFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final AbstractCampaignMatchResult matchResult;

    public CampaignDiscountFilter(final AbstractCampaignMatchResult matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public boolean compare(Object item) {
        // On the patched path the patch's Boolean is returned instead.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "6e209e779ef8f53ddc89d09d89b29c3e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "6e209e779ef8f53ddc89d09d89b29c3e", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Items are cast to OrderDiscount; any other type throws ClassCastException.
        return CampaignUtil.isDiscountOfResult(matchResult, (OrderDiscount) item);
    }
}
