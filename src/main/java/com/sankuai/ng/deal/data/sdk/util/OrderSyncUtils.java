/*
 * 点餐页的订单同步：把订单记为数据上下文中的当前订单；订单为空时不做什么。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public final class OrderSyncUtils {

    private OrderSyncUtils() {
    }

    public static void sync(Order order) {
        // A null order is ignored, so the current order in the context is left as it was.
        if (order != null) {
            DealDataContext.getInstance().updateOrder(order);
        }
    }
}
