/*
 * Fixes one OrderWaiMaiPay at creation and tests each element against it by passing both, bound
 * pay first, to OrderDisplayUtils.access$13900. Each call to of makes a new instance.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiPay;

final class WaiMaiPayBoundPredicate implements Predicate {

    private final OrderWaiMaiPay pay;

    private WaiMaiPayBoundPredicate(OrderWaiMaiPay pay) {
        this.pay = pay;
    }

    public static Predicate of(OrderWaiMaiPay pay) {
        return new WaiMaiPayBoundPredicate(pay);
    }

    @Override
    public boolean test(Object obj) {
        return OrderDisplayUtils.access$13900(pay, (OrderWaiMaiPay) obj);
    }
}
