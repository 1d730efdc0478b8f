/*
 * Predicate over OrderDiscount that hands each discount, with the name captured by of, to
 * AbstractDiscountChecker.isOrderDiscountNameMatch. A new instance is created for each name.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class OrderDiscountNamePredicate implements Predicate<OrderDiscount> {

    private final String name;

    private OrderDiscountNamePredicate(String name) {
        this.name = name;
    }

    public static Predicate<OrderDiscount> of(String name) {
        return new OrderDiscountNamePredicate(name);
    }

    @Override
    public boolean test(OrderDiscount discount) {
        return AbstractDiscountChecker.isOrderDiscountNameMatch(name, discount);
    }
}
