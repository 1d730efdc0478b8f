/*
 * Stateless predicate, shared through INSTANCE, that keeps goods for which
 * BaseCartPresenter.isSelectableGoods is true; any argument that is not IGoods fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartSelectableFilter implements Predicate {
    public static final CartSelectableFilter INSTANCE = new CartSelectableFilter();

    public CartSelectableFilter() {}

    @Override
    public boolean test(final Object o) {
        return BaseCartPresenter.isSelectableGoods((IGoods) o);
    }
}
