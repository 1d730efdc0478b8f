/*
 * A stateless shared predicate that passes only non-null goods. It drops DiscountGoods that
 * GoodsResolver could not match to order goods before any reduce info is built.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class NonNullGoodsPredicate implements Predicate {
    private static final NonNullGoodsPredicate INSTANCE = new NonNullGoodsPredicate();

    private NonNullGoodsPredicate() {

    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        IGoods goods = (IGoods) o;
        return goods != null;
    }
}
