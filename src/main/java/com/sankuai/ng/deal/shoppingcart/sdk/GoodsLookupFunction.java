/*
 * RxJava Function that converts each goods item through the GoodsConverter given at creation and
 * returns the conversion result as is. A new instance is created for each converter.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.common.sdk.goods.GoodsConverter;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

final class GoodsLookupFunction implements Function {
    private final GoodsConverter goodsManager;

    private GoodsLookupFunction(GoodsConverter mgr) {
        goodsManager = mgr;
    }

    public static Function create(GoodsConverter mgr) {
        return new GoodsLookupFunction(mgr);
    }

    @Override
    public Object apply(Object goods) {
        return goodsManager.convert((IGoods)goods);
    }
}
