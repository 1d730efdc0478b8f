/*
 * A stateless singleton function that turns an OrderDiscount into an OrderDiscountInfo by
 * delegating to OrderDiscountInfo.getInstance, so it can be passed to stream mapping calls;
 * getInstance returns the raw Function type.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class OrderDiscountFunction implements Function<OrderDiscount, OrderDiscountInfo> {

    private static final OrderDiscountFunction INSTANCE = new OrderDiscountFunction();

    private OrderDiscountFunction(){}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public OrderDiscountInfo apply(OrderDiscount orderDiscount) {
        return OrderDiscountInfo.getInstance(orderDiscount);
    }
}
