/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.cancelTimeFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToResultMapper implements io.reactivex.functions.Function {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    public ErrorToResultMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.cancelTimeFallback((Throwable) o);
    }
}
