/*
 * Maps a campaign id to a Campaign by calling DiscountModuleServiceImpl.getOrderCampaign with the
 * Order fixed at construction, so each order needs its own instance rather than a shared
 * singleton.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class OrderCampaignFunction implements Function<Long, Campaign> {
    private final Order order;

    public OrderCampaignFunction(Order order) {
        this.order = order;
    }

    @Override
    public Campaign apply(Long campaignId) {
        return DiscountModuleServiceImpl.getOrderCampaign(order, campaignId);
    }
}
