/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.acceptFailedReasonFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToTimeMapper implements io.reactivex.functions.Function {
    public static final ErrorToTimeMapper INSTANCE = new ErrorToTimeMapper();

    public ErrorToTimeMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.acceptFailedReasonFallback((Throwable) o);
    }
}
