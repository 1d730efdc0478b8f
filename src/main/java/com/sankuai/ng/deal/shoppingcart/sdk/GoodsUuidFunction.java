/*
 * Stateless shared Function that maps a goods item to its UUID; an argument that is not IGoods
 * throws ClassCastException.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsUuidFunction implements Function {
    private static final GoodsUuidFunction INSTANCE = new GoodsUuidFunction();

    private GoodsUuidFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object goods) {
        return ((IGoods)goods).getUUID();
    }
}
