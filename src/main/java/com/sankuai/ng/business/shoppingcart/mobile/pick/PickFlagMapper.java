/*
 * Stateless singleton RxJava Function that casts each input to Boolean and returns the result of
 * BasePickChecker.mapToFalseOnFailure.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickFlagMapper implements Function {
    public static final PickFlagMapper INSTANCE = new PickFlagMapper();

    public PickFlagMapper() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return BasePickChecker.mapToFalseOnFailure((Boolean) obj);
    }
}
