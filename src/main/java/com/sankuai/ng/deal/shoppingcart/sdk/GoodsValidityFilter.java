/*
 * Stateless shared Predicate that casts each item to IGoods, passes it to
 * ShoppingCartCore.access$17800 and returns that method's boolean result unchanged.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsValidityFilter implements Predicate {
    private static final GoodsValidityFilter INSTANCE = new GoodsValidityFilter();

    private GoodsValidityFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goods) {
        return ShoppingCartCore.access$17800((IGoods)goods);
    }
}
