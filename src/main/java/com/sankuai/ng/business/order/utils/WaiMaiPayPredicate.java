/*
 * Shared stateless predicate: test casts each element to OrderWaiMaiPay and returns
 * OrderDisplayUtils.access$13800 for it; an element of another type throws ClassCastException.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiPay;

final class WaiMaiPayPredicate implements Predicate {

    private static final WaiMaiPayPredicate INSTANCE = new WaiMaiPayPredicate();

    private WaiMaiPayPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }


    @Override
    public boolean test(Object payWaiMai) {
        return OrderDisplayUtils.access$13800((OrderWaiMaiPay) payWaiMai);
    }
}
