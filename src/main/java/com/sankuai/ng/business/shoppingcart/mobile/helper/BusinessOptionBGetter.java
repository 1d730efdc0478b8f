/*
 * Raw annimon-stream Function that casts its argument to PrintOrderConfig and returns
 * isPrintMakeOrder. isFirstOptionEnabled maps through INSTANCE, and any other argument type throws
 * ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;

class BusinessOptionBGetter implements Function {

    public static final BusinessOptionBGetter INSTANCE = new BusinessOptionBGetter();

    public BusinessOptionBGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((PrintOrderConfig) obj).isPrintMakeOrder();
    }
}
