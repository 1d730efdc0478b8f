/*
 * Stateless singleton filter keeping goods whose isDiscount flag is set; getDiscountGoods chains
 * it after the temp filter, whose source already removes null entries.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class IsDiscountPredicate implements Predicate {
    private static final IsDiscountPredicate INSTANCE = new IsDiscountPredicate();

    private IsDiscountPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return goods.isDiscount();
    }
}
