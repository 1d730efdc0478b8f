/*
 * 点餐 SDK 缓存的当前订单：update 把新取回的订单放进 DealDataContext，之后取当前订单的各处读到的就是它。
 */
package com.sankuai.ng.deal.common.sdk.order;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * Has no state of its own: updates go straight to DealDataContext, so its table carry-over rule
 * for the same order applies here too.
 */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    private OrderCache() {
    }

    /**
     * Replaces the shared current order. Passing null clears it.
     */
    public void update(Order order) {
        DealDataContext.getInstance().updateOrder(order);
    }
}
