/*
 * Stateless shared mapper that casts its input to GoodsConfig and returns getKey(); any other
 * input type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.config.sdk.goods.GoodsConfig;

class GoodsKeyMapper implements com.annimon.stream.function.q {
    public static final GoodsKeyMapper INSTANCE = new GoodsKeyMapper();

    public GoodsKeyMapper() {
    }

    @Override
    public Object apply(Object obj) {
        return ((GoodsConfig) obj).getKey();
    }
}
