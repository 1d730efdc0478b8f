/*
 * Stateless singleton RxJava Function that casts each input to Boolean and returns whatever
 * BasePickChecker.mapToFalse gives for it.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickResultMapper2 implements Function {
    public static final PickResultMapper2 INSTANCE = new PickResultMapper2();

    public PickResultMapper2() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return BasePickChecker.mapToFalse((Boolean) obj);
    }
}
