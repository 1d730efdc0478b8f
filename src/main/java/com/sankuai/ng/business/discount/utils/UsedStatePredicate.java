/*
 * A shared, stateless Stream filter that accepts a campaign in USED state, the same test as
 * UsedCampaignPredicate. getCampaignsForNotice uses it to keep only the used timed-out campaigns.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class UsedStatePredicate implements Predicate {
    private UsedStatePredicate() {}

    private static final UsedStatePredicate INSTANCE = new UsedStatePredicate();

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        ICampaign iCampaign = (ICampaign) value;
        return iCampaign.getState() == DiscountUseStateEnum.USED;
    }
}
