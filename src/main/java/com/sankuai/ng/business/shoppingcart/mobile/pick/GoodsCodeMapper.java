/*
 * Stateless shared mapper that casts its input to ComboSkuConfig and returns getCode(); any other
 * input type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;

class GoodsCodeMapper implements com.annimon.stream.function.Function {
    public static final GoodsCodeMapper INSTANCE = new GoodsCodeMapper();

    public GoodsCodeMapper() {
    }

    @Override
    public Object apply(Object obj) {
        return ((ComboSkuConfig) obj).getCode();
    }
}
