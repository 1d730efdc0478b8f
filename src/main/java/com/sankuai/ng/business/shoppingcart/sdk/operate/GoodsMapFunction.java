/*
 * Singleton implementing Function that turns one ComboSkuGroup into whatever GoodsHelper.getComboSkuList
 * returns for it. A non-ComboSkuGroup argument throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;

/**
 * 商品映射函数（内部使用）
 */
final class GoodsMapFunction implements Function {

    private static final GoodsMapFunction INSTANCE = new GoodsMapFunction();

    private GoodsMapFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object comboSkuGroup) {
        return GoodsHelper.getComboSkuList((ComboSkuGroup) comboSkuGroup);
    }
}
