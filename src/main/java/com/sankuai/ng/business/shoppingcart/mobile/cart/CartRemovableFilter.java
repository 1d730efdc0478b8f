/*
 * Stateless predicate, shared through INSTANCE, that keeps goods for which
 * BaseCartPresenter.isRemovableGoods is true; any argument that is not IGoods fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartRemovableFilter implements Predicate {
    public static final CartRemovableFilter INSTANCE = new CartRemovableFilter();

    public CartRemovableFilter() { super(); }

    @Override
    public boolean test(final Object o) { return BaseCartPresenter.isRemovableGoods((IGoods) o); }
}
