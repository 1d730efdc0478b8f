/*
 * Keeps a process-wide set of order ids, reached through getInstance, so other code can record
 * orders and later ask whether an id was seen. Empty or null ids are never stored and are never
 * reported as present, and adding the same id twice leaves one entry.
 */
package com.sankuai.ng.checkout.mobile.manager;

import android.text.TextUtils;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.HashSet;
import java.util.Set;

public final class OrderIdRegistry {
    private final Set<String> orderIds = new HashSet<>();

    /**
     * 懒汉式 单例
     */



    private static class InstanceHolder {
        /**
         * The holder class is loaded only when getInstance first runs, so the registry is created
         * on first use.
         */
        private static final OrderIdRegistry instance = new OrderIdRegistry();
    }

    /**
     * 私有构造方法
     */
    private OrderIdRegistry() {

    }

    /**
     * 获取OrderIdRegistry单例
     *
     * @return OrderIdRegistry
     */
    public static OrderIdRegistry getInstance() {
        return OrderIdRegistry.InstanceHolder.instance;
    }

    public void addOrder(Order order) {
        if (order != null) {
            addOrderId(order.getOrderId());
        }
    }

    public void addOrderId(String orderId) {
        // Null or empty ids are ignored, and addOrder also ignores a null order.
        if (!TextUtils.isEmpty(orderId)) {
            orderIds.add(orderId);
        }
    }

    public boolean containsOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return false;
        }
        return orderIds.contains(orderId);
    }

}
