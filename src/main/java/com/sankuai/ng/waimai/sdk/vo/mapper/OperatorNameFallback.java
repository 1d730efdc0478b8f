/*
 * Error handler shaped for onErrorReturn: it turns a Throwable into a String by handing it to
 * CancellationMapper.fallbackOperatorName.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import io.reactivex.functions.Function;

class OperatorNameFallback implements Function<Throwable, String> {

    public static final OperatorNameFallback INSTANCE = new OperatorNameFallback();

    public OperatorNameFallback() {
    }

    @Override
    public String apply(final Throwable throwable) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.fallbackOperatorName(throwable);
    }

}
