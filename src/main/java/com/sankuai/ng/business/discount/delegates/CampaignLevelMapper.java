/*
 * Captures a delegate and an Order so that each CampaignUseLevel in an annimon-stream map step is
 * turned into a result by the static BaseDiscountDelegate.mapLevel.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class CampaignLevelMapper implements Function {

    private final BaseDiscountDelegate delegate;
    /**
     * Fixed at creation, so every level mapped by this instance is evaluated against the same
     * order.
     */
    private final Order order;

    private CampaignLevelMapper(BaseDiscountDelegate delegate, Order order) {
        this.delegate = delegate;
        this.order = order;
    }

    public static Function create(BaseDiscountDelegate delegate,
                                  Order order) {
        return new CampaignLevelMapper(delegate, order);
    }

    @Override
    public Object apply(Object value) {
        return BaseDiscountDelegate.mapLevel(this.delegate, this.order, (CampaignUseLevel) value);
    }

}
