/*
 * RxJava mapping step that turns an OrderListResponse into the result of the static
 * OrderProvider.convertToCNOrderListResult. It keeps no state, so the one shared INSTANCE can
 * serve every stream.
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.OrderListResponse;

import io.reactivex.functions.Function;

class ReadOrderListMapper implements Function<OrderListResponse, Object> {
    public static final ReadOrderListMapper INSTANCE = new ReadOrderListMapper();

    public ReadOrderListMapper() {
    }

    @Override
    public Object apply(OrderListResponse orderListResponse) {
        return OrderProvider.convertToCNOrderListResult(orderListResponse);
    }
}
