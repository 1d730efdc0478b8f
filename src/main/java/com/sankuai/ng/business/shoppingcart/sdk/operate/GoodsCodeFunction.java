/*
 * Singleton implementing q. Its apply casts the argument to GoodsConfig and returns getName(), the
 * same value GoodsNameFunction produces, not any code field.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品名称映射函数（内部使用）
 */
final class GoodsCodeFunction implements Function {

    private static final GoodsCodeFunction INSTANCE = new GoodsCodeFunction();

    private GoodsCodeFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object goodsConfig) {
        return ((GoodsConfig) goodsConfig).getName();
    }
}
