/*
 * Maps a campaign id to an ICampaign by calling DiscountModuleServiceImpl.findCampaignById with the
 * Order fixed at construction, so each order needs its own instance rather than a shared
 * singleton.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class OrderCampaignFunction implements Function<Long, ICampaign> {
    private final Order order;

    public OrderCampaignFunction(Order order) {
        this.order = order;
    }

    @Override
    public ICampaign apply(Long campaignId) {
        return DiscountModuleServiceImpl.findCampaignById(order, campaignId);
    }
}
