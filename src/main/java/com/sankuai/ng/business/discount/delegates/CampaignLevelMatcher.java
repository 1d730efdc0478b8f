/*
 * Exposes BaseDiscountDelegate.isValidLevel as one shared, stateless annimon-stream Predicate over
 * CampaignUseLevel values.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;

final class CampaignLevelMatcher implements Predicate {

    private static final CampaignLevelMatcher INSTANCE = new CampaignLevelMatcher();

    private CampaignLevelMatcher() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        // An element that is not a CampaignUseLevel fails the cast with ClassCastException.
        return BaseDiscountDelegate.isValidLevel((CampaignUseLevel) value);
    }

}
