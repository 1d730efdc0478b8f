/*
 * RxJava Function bound to a GoodsSelection; every flag it receives is cast to Boolean and
 * forwarded with the selection to ShoppingCartCore.access$18900, and that call's return value is
 * the mapped item.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;

import io.reactivex.functions.Function;

final class ShoppingCartRefreshMapper implements Function {
    private final GoodsSelection goodsService;

    private ShoppingCartRefreshMapper(GoodsSelection goodsService) {
        this.goodsService = goodsService;
    }

    public static Function create(GoodsSelection goodsService) {
        return new ShoppingCartRefreshMapper(goodsService);
    }

    @Override
    public Object apply(Object flag) throws Exception {
        return ShoppingCartCore.access$18900(goodsService, (Boolean)flag);
    }
}
