/*
 * Function bound to one Order; each entry it receives is cast to Map.Entry and passed with that
 * order to ShoppingCartCore.access$18200, and that method's result is returned.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Map;

final class OrderEntryMapper implements Function {
    private final Order order;

    private OrderEntryMapper(Order order) {
        this.order = order;
    }

    public static Function create(Order order) {
        return new OrderEntryMapper(order);
    }

    @Override
    public Object apply(Object entry) {
        return ShoppingCartCore.access$18200(order, (Map.Entry)entry);
    }
}
