/*
 * Maps each raw Map.Entry to CustomDiscountHelper.getOrderCampaignEntry, using an Order fixed when
 * of creates the instance. The key and value types of the entry are not checked here.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Map;

final class OrderCampaignEntryMapper implements Function<Map.Entry, Object> {

    private final Order order;

    private OrderCampaignEntryMapper(Order order) {
        this.order = order;
    }

    public static Function<Map.Entry, Object> of(Order order) {
        return new OrderCampaignEntryMapper(order);
    }

    @Override
    public Object apply(Map.Entry value) {
        return CustomDiscountHelper.getOrderCampaignEntry(order, value);
    }
}
