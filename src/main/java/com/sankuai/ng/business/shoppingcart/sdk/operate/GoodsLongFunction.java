/*
 * Singleton implementing bu. Its applyAsLong casts the argument to GoodsConfig and returns getId()
 * as a primitive long; null throws NullPointerException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.bu;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品ID映射函数（内部使用）
 */
final class GoodsLongFunction implements bu {

    private static final GoodsLongFunction INSTANCE = new GoodsLongFunction();

    private GoodsLongFunction() {
    }

    public static bu getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(Object goodsConfig) {
        return ((GoodsConfig) goodsConfig).getId();
    }
}
