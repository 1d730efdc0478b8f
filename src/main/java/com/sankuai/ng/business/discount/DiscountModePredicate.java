/*
 * Predicate over OrderDiscount that calls AbstractDiscountChecker.isDiscountModeMatch with a
 * DiscountMode and a count fixed at creation. Both are captured by of and passed ahead of the
 * discount, in that order, on every test.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class DiscountModePredicate implements Predicate<OrderDiscount> {

    private final DiscountMode mode;
    private final int count;

    private DiscountModePredicate(DiscountMode mode, int count) {
        this.mode = mode;
        this.count = count;
    }

    public static Predicate<OrderDiscount> of(DiscountMode mode, int count) {
        return new DiscountModePredicate(mode, count);
    }

    @Override
    public boolean test(OrderDiscount discount) {
        return AbstractDiscountChecker.isDiscountModeMatch(mode, count, discount);
    }
}
