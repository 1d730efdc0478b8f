/*
 * Predicate that casts each element to ICampaign and defers to
 * AbstractDiscountChecker.isCampaignPresent. It is stateless; one instance is created at class
 * load and shared through getInstance.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class CampaignPresentPredicate implements Predicate<Object> {

    private static final CampaignPresentPredicate INSTANCE = new CampaignPresentPredicate();

    private CampaignPresentPredicate() {
    }

    public static Predicate<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return AbstractDiscountChecker.isCampaignPresent((ICampaign) o);
    }
}
