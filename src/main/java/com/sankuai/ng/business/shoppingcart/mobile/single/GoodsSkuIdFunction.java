/*
 * Stream Function mapping a goods item to its SKU id as an Object; the stateless INSTANCE can be
 * reused across any number of streams.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsSkuIdFunction implements Function<IGoods, Object> {

    public static final GoodsSkuIdFunction INSTANCE = new GoodsSkuIdFunction();

    public GoodsSkuIdFunction() {
    }

    @Override
    public Object apply(IGoods iGoods) {
        return iGoods.getSkuId();
    }
}
