/*
 * Stateless singleton that maps a discount to its discount number, so buildCampaignInfos can list
 * every number in a group.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class CampaignDiscountNoExtractor implements Function<OrderDiscount, String> {
    private static final CampaignDiscountNoExtractor INSTANCE = new CampaignDiscountNoExtractor();

    private CampaignDiscountNoExtractor() {
    }

    public static Function<OrderDiscount, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(OrderDiscount aTo) {
        // Returns the number as stored; list order follows the group's order.
        return aTo.getDisCountNo();
    }
}
