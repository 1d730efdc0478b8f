/*
 * Singleton Function that casts its input to Boolean and returns static
 * OrderFacadeImpl.mapBooleanResult of it.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Function;

final class BooleanResultMapper implements Function {
    private static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    private BooleanResultMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return OrderFacadeImpl.mapBooleanResult((Boolean) obj);
    }
}
