/*
 * Singleton annimon Stream predicate that casts each item to ICampaign and returns
 * DiscountCheckServiceImpl.isAutoEffected for it; it is the first test in checkCampaigns.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class AutoEffectedPredicate implements Predicate {
    public static final AutoEffectedPredicate INSTANCE = new AutoEffectedPredicate();

    public AutoEffectedPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountCheckServiceImpl.isAutoEffected((ICampaign) input);
    }
}
