/*
 * Stateless singleton that maps a discount to its amount, so buildCampaignInfos can sum a campaign
 * group.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class CampaignAmountExtractor implements ToLongFunction<OrderDiscount> {
    private static final CampaignAmountExtractor INSTANCE = new CampaignAmountExtractor();

    private CampaignAmountExtractor() {
    }

    public static ToLongFunction<OrderDiscount> getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(OrderDiscount aLong) {
        // Returns the amount unchanged; the summing happens in the caller's stream.
        return aLong.getDiscountAmount();
    }
}
