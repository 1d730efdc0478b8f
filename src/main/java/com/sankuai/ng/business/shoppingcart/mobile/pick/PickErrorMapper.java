/*
 * Binds one Throwable, fixed at construction, to an RxJava Function that passes it with each
 * Boolean input to BasePickChecker.resumeIfError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickErrorMapper implements Function {
    private final Throwable error;

    public PickErrorMapper(Throwable th) {
        this.error = th;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return BasePickChecker.resumeIfError(this.error, (Boolean) obj);
    }
}
