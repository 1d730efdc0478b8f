/*
 * 更新存单的结果：拿到订单即存单成功。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class UpdateOrderMapper implements Function<Order, Boolean> {
    /**
     * The mapper holds no state, so a single shared instance is used.
     */
    static final UpdateOrderMapper INSTANCE = new UpdateOrderMapper();

    @Override
    public Boolean apply(Order order) throws Exception {
        // Unlike CreateOrderMapper, which uses mapToTrue, the result here comes from
        // LsSaveOrderCommand.isPresent applied to the returned order.
        return LsSaveOrderCommand.isPresent(order);
    }
}
