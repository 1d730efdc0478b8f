package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

/**
 * Matches results that OrderPriceCalculator.isNullResult reports as empty. It is stateless, so
 * INSTANCE is shared.
 */
public final class DiscountHandleResultComparator implements Matcher2 {
    public static final Matcher2 INSTANCE = new DiscountHandleResultComparator();

    @Override
    public boolean compare(Object o) {
        // Elements must be DiscountHandleResult or null, or this throws ClassCastException.
        DiscountHandleResult discountHandleResult = (DiscountHandleResult) o;
        boolean isResultEmpty = OrderPriceCalculator.isNullResult(discountHandleResult);
        return isResultEmpty;
    }
}
