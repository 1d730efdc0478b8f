/*
 * Stream filter for getDiscountTotal that keeps campaign or custom discounts through
 * PadCheckoutPresenter.isCampaignOrCustomMode; it holds no state, so the single INSTANCE is
 * shared.
 */
package com.sankuai.ng.checkout.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class CampaignDiscountFilter implements Predicate<OrderDiscount> {
    public static final CampaignDiscountFilter INSTANCE = new CampaignDiscountFilter();

    public CampaignDiscountFilter() {
    }

    @Override
    public boolean test(OrderDiscount orderDiscount) {
        return PadCheckoutPresenter.isCampaignOrCustomMode(orderDiscount);
    }
}
