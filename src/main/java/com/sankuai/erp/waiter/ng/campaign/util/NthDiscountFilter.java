/*
 * Matcher over OrderDiscount items that calls CampaignUtil.isNthDiscountOfResult with a
 * GoodsNthDiscountMatchResult captured at construction, returning its answer unless PatchProxy
 * finds a registered patch for compare, in which case the patch's Boolean is returned.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Selects OrderDiscount items that isNthDiscountOfResult links to the given
 * GoodsNthDiscountMatchResult.
 */
public final class NthDiscountFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once, so every compare uses the same result.
     */
    private final GoodsNthDiscountMatchResult nthResult;

    public NthDiscountFilter(final GoodsNthDiscountMatchResult nthResult) {
        this.nthResult = nthResult;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "31a52bfa87eb79819171d2d7b308b7bd", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "31a52bfa87eb79819171d2d7b308b7bd", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The cast throws ClassCastException for anything other than OrderDiscount.
        return CampaignUtil.isNthDiscountOfResult(nthResult, (OrderDiscount) item);
    }
}
