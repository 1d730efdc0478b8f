/*
 * Wraps NativeMemberBridge.fromError as an RxJava Function that maps a Throwable to an Object; the
 * stateless INSTANCE can be shared by every caller.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import io.reactivex.functions.Function;

class ThrowableResultMapper implements Function<Throwable, Object> {

    public static final ThrowableResultMapper INSTANCE = new ThrowableResultMapper();

    public ThrowableResultMapper() {
    }

    @Override
    public Object apply(Throwable o) {
        return NativeMemberBridge.fromError(o);
    }

}
