/*
 * Maps an Integer to an Object by delegating to NativeMemberBridge.access$14500, packaged as an
 * RxJava Function with one reusable stateless INSTANCE.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import io.reactivex.functions.Function;

class IntegerResultMapper implements Function<Integer, Object> {

    public static final IntegerResultMapper INSTANCE = new IntegerResultMapper();

    public IntegerResultMapper() {
    }

    @Override
    public Object apply(Integer t) {
        return NativeMemberBridge.access$14500(t);
    }

}
