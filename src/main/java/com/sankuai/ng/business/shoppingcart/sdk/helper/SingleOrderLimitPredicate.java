/*
 * A singleton filter that keeps only single-order-limit LimitInfo entries by delegating to
 * OrderLimitationHelper.isSingleOrderLimit.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.limit.bo.LimitInfo;

final class SingleOrderLimitPredicate implements Predicate {
    private static final SingleOrderLimitPredicate INSTANCE = new SingleOrderLimitPredicate();

    private SingleOrderLimitPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        // The cast is unchecked, so the stream must carry only LimitInfo elements.
        return OrderLimitationHelper.isSingleOrderLimit((LimitInfo) o);
    }
}
