/*
 * Maps an Order to the order id held in its base part, as a Guava Function from Order to String.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.sankuai.sjst.rms.ls.order.bo.Order;

public class OrderTableService$13 implements Function<Order, String> {
    final com.sankuai.sjst.rms.ls.order.service.OrderTableService orderTableService;

    OrderTableService$13(OrderTableService orderTableService) {
        this.orderTableService = orderTableService;
    }

    @Override
    public String apply(Order order) {
        // A null order or a null base throws NullPointerException here. A null id is simply
        // returned as the result.
        return order.getBase().getOrderId();
    }

}
