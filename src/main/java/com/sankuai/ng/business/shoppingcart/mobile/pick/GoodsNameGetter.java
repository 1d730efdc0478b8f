/*
 * Stream Function that returns a GoodsConfig's name; input of another type fails the cast, and the
 * shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

class GoodsNameGetter implements Function {

    public static final GoodsNameGetter INSTANCE = new GoodsNameGetter();

    public GoodsNameGetter() {
    }

    @Override
    public Object apply(Object value) {
        return ((GoodsConfig) value).getName();
    }

}
