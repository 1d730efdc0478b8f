/*
 * Predicate over goods that keeps a DiscountStrategy and asks it to classify each goods, passing
 * only those that resolve to the plain discount code.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class DiscountModeFilter implements Predicate {
    private final DiscountStrategy owner;

    private DiscountModeFilter(DiscountStrategy owner) {
        this.owner = owner;
    }

    public static Predicate create(DiscountStrategy discountStrategy) {
        return new DiscountModeFilter(discountStrategy);
    }

    @Override
    public boolean test(Object o) {
        // 1 is the value of DiscountStrategy's PLAIN code.
        return owner.resolveDiscountCode((IGoods) o) == 1;
    }
}
