/*
 * 互斥明细里的做法取其做法 id。
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeMethodTO;

/**
 * Raw Function that casts each input to TradeMethodTO and returns its method id as an Object. of()
 * creates a fresh instance, and input of other types throws ClassCastException.
 */
final class MutexMethodIdFunction implements Function {

    private MutexMethodIdFunction() {
    }

    public static Function of() {
        return new MutexMethodIdFunction();
    }

    @Override
    public Object apply(Object value) {
        return ((TradeMethodTO) value).getMethodId();
    }
}
