/*
 * 互斥明细里的加料取其规格 id。
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeSideSkuTO;

/**
 * Raw Function that casts each input to TradeSideSkuTO and returns its sku id as an Object. of()
 * creates a fresh instance, and input of other types throws ClassCastException.
 */
final class MutexSideSkuIdFunction implements Function {

    private MutexSideSkuIdFunction() {
    }

    public static Function of() {
        return new MutexSideSkuIdFunction();
    }

    @Override
    public Object apply(Object value) {
        return ((TradeSideSkuTO) value).getSkuId();
    }
}
