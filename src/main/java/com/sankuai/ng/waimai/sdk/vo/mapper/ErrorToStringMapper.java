/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.refundStatusFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToStringMapper implements io.reactivex.functions.Function {
    public static final ErrorToStringMapper INSTANCE = new ErrorToStringMapper();

    public ErrorToStringMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.refundStatusFallback((Throwable) o);
    }
}
