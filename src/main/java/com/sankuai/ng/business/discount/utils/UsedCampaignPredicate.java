/*
 * A shared, stateless Stream filter that accepts a campaign whose state is USED. Elements are cast
 * to ICampaign, so a list of any other type fails with ClassCastException.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class UsedCampaignPredicate implements Predicate {
    private UsedCampaignPredicate() {}

    private static final UsedCampaignPredicate INSTANCE = new UsedCampaignPredicate();

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        ICampaign campaign = (ICampaign) value;
        return campaign.getState() == DiscountUseStateEnum.USED;
    }
}
