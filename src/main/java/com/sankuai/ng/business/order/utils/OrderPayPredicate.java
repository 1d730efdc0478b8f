/*
 * Shared stateless predicate: test casts each element to OrderPay and returns
 * OrderDisplayUtils.access$14200 for it; other element types throw ClassCastException.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

final class OrderPayPredicate implements Predicate {

    private static final OrderPayPredicate INSTANCE = new OrderPayPredicate();

    private OrderPayPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }


    @Override
    public boolean test(Object orderPay) {
        return OrderDisplayUtils.access$14200((OrderPay) orderPay);
    }
}
