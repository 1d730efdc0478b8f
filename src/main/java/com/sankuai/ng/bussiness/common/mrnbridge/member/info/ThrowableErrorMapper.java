/*
 * Turns a Throwable into an Object through NativeMemberBridge.access$15000, as an RxJava Function
 * shared through one stateless INSTANCE.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import io.reactivex.functions.Function;

class ThrowableErrorMapper implements Function<Throwable, Object> {

    public static final ThrowableErrorMapper INSTANCE = new ThrowableErrorMapper();

    public ThrowableErrorMapper() {
    }

    @Override
    public Object apply(Throwable o) {
        return NativeMemberBridge.access$15000(o);
    }

}
