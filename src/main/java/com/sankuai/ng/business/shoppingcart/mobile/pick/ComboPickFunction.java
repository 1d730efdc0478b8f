/*
 * Stream Function that passes a ComboSkuConfig to BasePickChecker.getSpuTimeStatus and returns its
 * result; SkuNameMapper does the same for GoodsConfig.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;

class ComboPickFunction implements Function {

    public static final ComboPickFunction INSTANCE = new ComboPickFunction();

    public ComboPickFunction() {
    }

    @Override
    public Object apply(Object value) {
        return BasePickChecker.getSpuTimeStatus((ComboSkuConfig) value);
    }

}
