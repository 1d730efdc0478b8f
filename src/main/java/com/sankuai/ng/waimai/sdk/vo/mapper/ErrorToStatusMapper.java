/*
 * RxJava Function that casts its input to Throwable and returns
 * OrderDetailVoMapper.remindedFallback's result for that error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class ErrorToStatusMapper implements io.reactivex.functions.Function {
    public static final ErrorToStatusMapper INSTANCE = new ErrorToStatusMapper();

    public ErrorToStatusMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.remindedFallback((Throwable) o);
    }
}
