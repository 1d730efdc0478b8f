/*
 * Singleton implementing q. Its apply casts the argument to GoodsConfig and returns getName(). A
 * non-GoodsConfig argument throws ClassCastException, and null throws NullPointerException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品名称映射函数（内部使用）
 */
final class GoodsNameFunction implements Function {

    private static final GoodsNameFunction INSTANCE = new GoodsNameFunction();

    private GoodsNameFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object goodsConfig) {
        return ((GoodsConfig) goodsConfig).getName();
    }
}
