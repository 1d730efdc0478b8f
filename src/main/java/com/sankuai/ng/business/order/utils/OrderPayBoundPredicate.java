/*
 * Fixes one OrderPay at creation and tests each element by passing the bound pay and the cast
 * element, in that order, to OrderDisplayUtils.access$14300.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

final class OrderPayBoundPredicate implements Predicate {

    private final OrderPay pay;

    private OrderPayBoundPredicate(OrderPay pay) {
        this.pay = pay;
    }

    public static Predicate of(OrderPay pay) {
        return new OrderPayBoundPredicate(pay);
    }

    @Override
    public boolean test(Object obj) {
        return OrderDisplayUtils.access$14300(pay, (OrderPay) obj);
    }
}
