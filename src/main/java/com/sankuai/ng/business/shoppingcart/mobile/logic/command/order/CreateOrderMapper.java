/*
 * 新建存单的结果：请求返回即存单成功。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class CreateOrderMapper implements Function<Order, Boolean> {
    /**
     * The mapper holds no state, so this one instance is reused wherever a created order is
     * mapped.
     */
    static final CreateOrderMapper INSTANCE = new CreateOrderMapper();

    @Override
    public Boolean apply(Order order) throws Exception {
        // The outcome is decided by LsSaveOrderCommand.mapToTrue.
        return LsSaveOrderCommand.mapToTrue(order);
    }
}
