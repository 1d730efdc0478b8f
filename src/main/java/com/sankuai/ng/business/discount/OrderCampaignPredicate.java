/*
 * A predicate bound to one order that keeps a campaign only when
 * CampaignAutoUseManager.isCampaignApplicable accepts it for that order.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 结合订单过滤活动
 */
final class OrderCampaignPredicate implements com.annimon.stream.function.az<ICampaign> {
    private final Order order;

    private OrderCampaignPredicate(Order order) {
        // Each predicate holds the order it was made with for every test, so a different order
        // needs a new instance from of.
        this.order = order;
    }

    public static OrderCampaignPredicate of(Order order) {
        return new OrderCampaignPredicate(order);
    }

    @Override
    public boolean test(ICampaign value) {
        return CampaignAutoUseManager.isCampaignApplicable(order, value);
    }
 }
