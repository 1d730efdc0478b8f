/*
 * Stream ToIntFunction mapping a goods item to its count; the shared INSTANCE holds no state, so
 * one object serves every caller.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsCountFunction implements ToIntFunction<IGoods> {

    public static final GoodsCountFunction INSTANCE = new GoodsCountFunction();

    public GoodsCountFunction() {
    }

    @Override
    public int applyAsInt(IGoods iGoods) {
        return iGoods.getCount();
    }
}
