/*
 * Stateless shared Function: apply casts its input to CalculateResult and returns static
 * OrderFacadeImpl.mapCalculateResult of it, so upstream must emit CalculateResult objects.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.CalculateResult;

import io.reactivex.functions.Function;

final class CalculateResultMapper implements Function {
    private static final CalculateResultMapper INSTANCE = new CalculateResultMapper();

    private CalculateResultMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return OrderFacadeImpl.mapCalculateResult((CalculateResult) obj);
    }
}
