/*
 * Predicate over plain objects that casts each one to ICampaign and asks
 * AbstractDiscountChecker.isCampaignNotNull. A non-campaign element throws ClassCastException,
 * while null passes the cast.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class CampaignNotNullPredicate implements Predicate<Object> {

    private static final CampaignNotNullPredicate INSTANCE = new CampaignNotNullPredicate();

    private CampaignNotNullPredicate() {
    }

    public static Predicate<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return AbstractDiscountChecker.isCampaignNotNull((ICampaign) o);
    }
}
