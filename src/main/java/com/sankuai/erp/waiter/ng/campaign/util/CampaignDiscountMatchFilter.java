/*
 * Matcher over OrderDiscount items that defers to CampaignUtil.isDiscountMatchingResult with a
 * fixed AbstractCampaignMatchResult, letting a PatchProxy patch replace the check when one is
 * registered.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Holds the same kind of result as CampaignDiscountFilter but calls isDiscountMatchingResult
 * instead of isDiscountOfResult, so the two are not interchangeable.
 */
public final class CampaignDiscountMatchFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final AbstractCampaignMatchResult matchResult;

    public CampaignDiscountMatchFilter(final AbstractCampaignMatchResult matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public boolean compare(Object item) {
        // A patch result, when present, short-circuits the utility call.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "cb69a19b004744b1114636e33de202e2", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "cb69a19b004744b1114636e33de202e2", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // A non-OrderDiscount item throws ClassCastException.
        return CampaignUtil.isDiscountMatchingResult(matchResult, (OrderDiscount) item);
    }
}
