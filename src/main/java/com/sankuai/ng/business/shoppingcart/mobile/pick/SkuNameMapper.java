/*
 * Passes a GoodsConfig to BasePickChecker.getSpuTimeStatus and returns that result, the goods
 * counterpart of ComboPickFunction; it returns no name.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

class SkuNameMapper implements Function {

    public static final SkuNameMapper INSTANCE = new SkuNameMapper();

    public SkuNameMapper() {
    }

    @Override
    public Object apply(Object value) {
        return BasePickChecker.getSpuTimeStatus((GoodsConfig) value);
    }

}
