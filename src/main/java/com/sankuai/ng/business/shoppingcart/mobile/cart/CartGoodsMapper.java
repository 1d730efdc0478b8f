/*
 * Stateless mapper, shared through INSTANCE, that replaces each IGoods with the result of
 * BaseCartPresenter.convertGoods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class CartGoodsMapper implements com.annimon.stream.function.q {
    public static final CartGoodsMapper INSTANCE = new CartGoodsMapper();

    public CartGoodsMapper() {}

    @Override
    public Object apply(final Object o) { return BaseCartPresenter.convertGoods((IGoods) o); }
}
