/*
 * Stateless singleton negation of IsDiscountPredicate, keeping goods whose isDiscount flag is
 * clear; getNormalGoods applies it after the temp filter, on non-null entries.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class NonDiscountPredicate implements Predicate {
    private static final NonDiscountPredicate INSTANCE = new NonDiscountPredicate();

    private NonDiscountPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return !goods.isDiscount();
    }
}
