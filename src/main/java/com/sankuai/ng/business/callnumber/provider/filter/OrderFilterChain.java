/*
 * Runs orders through every registered OrderFilter and keeps only those that no filter rejects,
 * where a filter rejects an order by returning null. Callers chain addFilter and setOrders, then
 * call getFilteredOrders. The filters accumulate across calls, while the order list is replaced on
 * each setOrders.
 */
package com.sankuai.ng.business.callnumber.provider.filter;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单过滤处理链
 */
public final class OrderFilterChain {
    private final List<OrderFilter> filters = new ArrayList<>();
    private final List<CNOrder> orders = new ArrayList<>();

    public OrderFilterChain addFilter(OrderFilter orderFilter) {
        filters.add(orderFilter);
        return this;
    }

    public OrderFilterChain setOrders(List<CNOrder> orders) {
        // Clearing first makes a second setOrders replace the earlier orders rather than add to
        // them. The caller's list is copied in, so later changes to it are not seen here.
        this.orders.clear();
        this.orders.addAll(orders);
        return this;
    }


    public List<CNOrder> getFilteredOrders() {
        if (CollectionUtils3.isEmpty(orders)) {
            return new ArrayList<>();
        }

        List<CNOrder> filteredOrders = new ArrayList<>();
        for (CNOrder order : orders) {
            if (order == null) {
                continue;
            }
            boolean filtered = false;
            // The loop stops at the first filter that rejects. With no filters registered, every
            // non-null order is kept.
            for (OrderFilter filter : filters) {
                if (filter.filter(order) == null) { //任意一个不满足，就进行过滤 为空就过滤，不为空就保留
                    filtered = true;
                    break;
                }
            }

            if (!filtered) {
                filteredOrders.add(order); //返回满足的订单集合
            }
        }
        return filteredOrders;
    }
}
