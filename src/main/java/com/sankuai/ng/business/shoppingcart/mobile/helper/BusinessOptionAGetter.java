/*
 * Raw annimon-stream Function that casts its argument to PrintOrderConfig and returns
 * isPrintGuestOrder. isSecondOptionEnabled maps through INSTANCE, and any other argument type
 * throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;

class BusinessOptionAGetter implements Function {

    public static final BusinessOptionAGetter INSTANCE = new BusinessOptionAGetter();

    public BusinessOptionAGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((PrintOrderConfig) obj).isPrintGuestOrder();
    }
}
