/*
 * Adapts handleOrderResponse to an RxJava Func1 so it can be used with switchMap, holding the
 * order and the pre-built response that each emitted ApiResponse is combined with.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class OrderResponseMapper implements rx.functions.Func1 {
    private final OrderTO order;
    private final RestThriftResponse orderTO;

    public OrderResponseMapper(OrderTO order, RestThriftResponse orderTO) {
        this.order = order;
        this.orderTO = orderTO;
    }

    @Override
    public Object call(Object response) {
        return OrderAction.handleOrderResponse(this.order, this.orderTO, (ApiResponse) response);
    }
}
