/*
 * Wraps NativeMemberBridge.fromCode as an RxJava Function from Integer to Object, reused through
 * one stateless INSTANCE.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import io.reactivex.functions.Function;

class IntegerMapper implements Function<Integer, Object> {

    public static final IntegerMapper INSTANCE = new IntegerMapper();

    public IntegerMapper() {
    }

    @Override
    public Object apply(Integer t) {
        return NativeMemberBridge.fromCode(t);
    }

}
