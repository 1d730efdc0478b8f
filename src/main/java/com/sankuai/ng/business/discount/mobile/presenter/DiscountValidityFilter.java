/*
 * Predicate that keeps a discount only when CampaignPickPresenter2.isCampaign returns true for it.
 * INSTANCE is a shared, stateless instance, and input that is not an IDiscount fails the cast.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

class DiscountValidityFilter implements Predicate {
    public static final DiscountValidityFilter INSTANCE = new DiscountValidityFilter();

    public DiscountValidityFilter() {
    }

    @Override
    public boolean test(Object obj) {
        return CampaignPickPresenter2.isCampaign((IDiscount) obj);
    }
}
