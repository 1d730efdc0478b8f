/*
 * Keeps only IDiscount values accepted by CampaignPickPresenter2.isCampaign; INSTANCE holds no
 * state, so one copy can be shared.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

class DiscountFilter implements Predicate<IDiscount> {

    public static final DiscountFilter INSTANCE = new DiscountFilter();

    public DiscountFilter() {
    }

    @Override
    public boolean test(IDiscount t) {
        return CampaignPickPresenter2.isCampaign(t);
    }
}
