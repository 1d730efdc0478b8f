/*
 * RxJava Function that treats each element as a String key and maps it to the result of
 * goodsService.getGoods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;

import io.reactivex.functions.Function;

class GoodsLookupMapper implements Function {
    private final GoodsManager goodsService;

    public GoodsLookupMapper(GoodsManager goodsService) {
        this.goodsService = goodsService;
    }

    @Override
    public Object apply(Object o) {
        return goodsService.getGoods((String)o);
    }
}
