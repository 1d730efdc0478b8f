/*
 * Keeps CNOrder objects in memory, keyed by trade number. saveOrder adds a new order after
 * initOrder, or merges it into the stored one through from, and says whether anything was
 * refreshed. The other methods read the same map or drop entries from it.
 */
package com.sankuai.ng.business.callnumber.repositories;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRepository {

    private final Map<String, CNOrder> orders = new HashMap<>();

    public boolean saveOrder(CNOrder order) {
        boolean refreshed;
        // A null order, or one with an empty trade number, is rejected with false and never enters
        // the map.
        if (order != null && !StringUtils2.isEmpty(order.getTradeNo())) {
            CNOrder o = orders.get(order.getTradeNo());
            if (o == null) {
                order.initOrder();
                orders.put(order.getTradeNo(), order);
                refreshed = true;
            } else {
                // The stored instance stays in the map; whatever from returns is passed back as
                // the refresh flag.
                refreshed = o.from(order);
            }
        } else {
            refreshed = false;
        }
        return refreshed;
    }

    public List<CNOrder> getOrders() {
        // Returns a new list each time, in HashMap order, which is not stable between calls.
        return new ArrayList<>(orders.values());
    }

    public CNOrder getOrder(String tradeNo) {
        return orders.get(tradeNo);
    }

    public void clear() {
        orders.clear();
    }

    public CNOrder removeOrder(String orderNo) {
        return orders.remove(orderNo);
    }
}
