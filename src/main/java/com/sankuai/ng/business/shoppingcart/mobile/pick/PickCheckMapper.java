/*
 * Stateless singleton RxJava Function that casts each input to Boolean and returns the result of
 * BasePickChecker.mapToFalseOnCancel.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickCheckMapper implements Function {
    public static final PickCheckMapper INSTANCE = new PickCheckMapper();

    public PickCheckMapper() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return BasePickChecker.mapToFalseOnCancel((Boolean) obj);
    }
}
