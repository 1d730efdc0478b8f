/*
 * Singleton implementing ToLongFunction. Its applyAsLong casts the argument to GoodsConfig and returns getId()
 * as a primitive long; null throws NullPointerException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品ID映射函数（内部使用）
 */
final class GoodsLongFunction implements ToLongFunction {

    private static final GoodsLongFunction INSTANCE = new GoodsLongFunction();

    private GoodsLongFunction() {
    }

    public static ToLongFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(Object goodsConfig) {
        return ((GoodsConfig) goodsConfig).getId();
    }
}
