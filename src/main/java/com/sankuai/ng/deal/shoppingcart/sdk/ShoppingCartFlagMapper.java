/*
 * RxJava Function bound to a GoodsSelection; each emitted flag is cast to Boolean and passed with
 * that selection to ShoppingCartCore.access$18400, and the return value replaces the flag
 * downstream.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;

import io.reactivex.functions.Function;

final class ShoppingCartFlagMapper implements Function {
    private final GoodsSelection goodsService;

    private ShoppingCartFlagMapper(GoodsSelection goodsService) {
        this.goodsService = goodsService;
    }

    public static Function create(GoodsSelection goodsService) {
        return new ShoppingCartFlagMapper(goodsService);
    }

    @Override
    public Object apply(Object flag) throws Exception {
        return ShoppingCartCore.access$18400(goodsService, (Boolean)flag);
    }
}
