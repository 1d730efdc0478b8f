/*
 * Stateless shared Predicate that casts each item to IGoods and returns the result of
 * ShoppingCartCore.access$16900 for it, so the test itself is in ShoppingCartCore.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsStatusPredicate implements Predicate {
    private static final GoodsStatusPredicate INSTANCE = new GoodsStatusPredicate();

    private GoodsStatusPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goods) {
        return ShoppingCartCore.access$16900((IGoods)goods);
    }
}
