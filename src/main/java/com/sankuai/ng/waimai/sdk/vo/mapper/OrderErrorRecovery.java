/*
 * Error handler for PageV2Mapper.mapOrders: casts the Throwable and returns the fallback source
 * built by PageV2Mapper.onMapOrdersError.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

class OrderErrorRecovery implements io.reactivex.functions.Function {
    public static final OrderErrorRecovery INSTANCE = new OrderErrorRecovery();

    public OrderErrorRecovery() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return PageV2Mapper.onMapOrdersError((Throwable) o);
    }
}
