/*
 * RxJava Function holding a GoodsSelection; it hands each incoming flag, cast to Boolean, with
 * that selection to ShoppingCartCore.access$18300 and emits whatever that call returns.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;

import io.reactivex.functions.Function;

final class ShoppingCartAlertMapper implements Function {
    private final GoodsSelection goodsService;

    private ShoppingCartAlertMapper(GoodsSelection goodsService) {
        this.goodsService = goodsService;
    }

    public static Function create(GoodsSelection goodsService) {
        return new ShoppingCartAlertMapper(goodsService);
    }

    @Override
    public Object apply(Object flag) throws Exception {
        return ShoppingCartCore.access$18300(goodsService, (Boolean)flag);
    }
}
