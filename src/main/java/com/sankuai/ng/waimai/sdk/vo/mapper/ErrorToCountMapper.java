/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.cancelStatusFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToCountMapper implements io.reactivex.functions.Function {
    public static final ErrorToCountMapper INSTANCE = new ErrorToCountMapper();

    public ErrorToCountMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.cancelStatusFallback((Throwable) o);
    }
}
