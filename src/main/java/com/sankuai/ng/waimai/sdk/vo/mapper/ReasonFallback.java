/*
 * onErrorReturn-style handler that turns a Throwable into a String via
 * CancellationMapper.fallbackReason; it holds no state.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import io.reactivex.functions.Function;

class ReasonFallback implements Function<Throwable, String> {

    public static final ReasonFallback INSTANCE = new ReasonFallback();

    public ReasonFallback() {
    }

    @Override
    public String apply(final Throwable throwable) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.fallbackReason(throwable);
    }

}
