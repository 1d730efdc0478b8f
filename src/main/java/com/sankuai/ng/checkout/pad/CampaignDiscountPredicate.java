/*
 * Stream filter that keeps only campaign or custom order discounts by delegating to
 * PadCheckoutPresenter.isCampaignOrCustomDiscount; showDiscountSummary uses the stateless shared
 * INSTANCE.
 */
package com.sankuai.ng.checkout.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class CampaignDiscountPredicate implements Predicate<OrderDiscount> {
    public static final CampaignDiscountPredicate INSTANCE = new CampaignDiscountPredicate();

    public CampaignDiscountPredicate() {
    }

    @Override
    public boolean test(OrderDiscount orderDiscount) {
        return PadCheckoutPresenter.isCampaignOrCustomDiscount(orderDiscount);
    }
}
