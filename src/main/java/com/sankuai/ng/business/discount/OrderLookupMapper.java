/*
 * Bound to one order, it maps a Long to the goods list that CampaignAutoUseManager.getOrderGoods
 * finds in that order.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

final class OrderLookupMapper implements com.annimon.stream.function.q<Long, List<IGoods>> {
    private final Order order;

    private OrderLookupMapper(Order order) {
        // The order is captured once, so every lookup on this instance reads the same order.
        this.order = order;
    }

    public static OrderLookupMapper of(Order order) {
        return new OrderLookupMapper(order);
    }

    @Override
    public List<IGoods> apply(Long value) {
        return CampaignAutoUseManager.getOrderGoods(order, value);
    }
 }
