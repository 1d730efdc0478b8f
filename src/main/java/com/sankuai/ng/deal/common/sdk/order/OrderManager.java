/*
 * 当前点餐订单的入口：预点时取当前订单的预约（就餐）时间。
 */
package com.sankuai.ng.deal.common.sdk.order;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public final class OrderManager {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final OrderManager INSTANCE = new OrderManager();
    }

    public static OrderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private OrderManager() {
    }

    /**
     * 没有当前订单时为 0
     */
    public long getDinnerReservationTime() {
        // Reads the shared current order. A missing order or a missing base both give 0. Otherwise
        // the base's book time is returned unchanged.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || order.getBase() == null) {
            return 0;
        }
        return order.getBase().getBookTime();
    }
}
