/*
 * Stateless predicate, shared through INSTANCE, that keeps goods for which
 * BaseCartPresenter.isActiveGoods returns true.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartGoodsFilter implements Predicate {
    public static final CartGoodsFilter INSTANCE = new CartGoodsFilter();

    public CartGoodsFilter() {}

    @Override
    public boolean test(final Object o) { return BaseCartPresenter.isActiveGoods((IGoods) o); }
}
