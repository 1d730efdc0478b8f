/*
 * Stateless predicate, shared through INSTANCE, that keeps goods for which
 * BaseCartPresenter.isStockGoods is true; any argument that is not IGoods fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartStockFilter implements Predicate {
    public static final CartStockFilter INSTANCE = new CartStockFilter();

    public CartStockFilter() {
    }

    @Override
    public boolean test(final Object o) {
        return BaseCartPresenter.isStockGoods((IGoods) o);
    }
}
