/*
 * Stateless predicate, shared through INSTANCE, that keeps exactly the goods for which
 * GoodsHelper.isTemp is true, without going through BaseCartPresenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartOperableFilter implements Predicate {
    public static final CartOperableFilter INSTANCE = new CartOperableFilter();

    public CartOperableFilter() {}

    @Override
    public boolean test(final Object o) {
        return GoodsHelper.isTemp((IGoods) o);
    }
}
