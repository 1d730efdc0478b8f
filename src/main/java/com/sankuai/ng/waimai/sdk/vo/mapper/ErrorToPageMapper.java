/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.refundTimeFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToPageMapper implements io.reactivex.functions.Function {
    public static final ErrorToPageMapper INSTANCE = new ErrorToPageMapper();

    public ErrorToPageMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.refundTimeFallback((Throwable) o);
    }
}
