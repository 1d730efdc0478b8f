/*
 * A shared, stateless Stream filter that accepts any campaign not in UNAVAILABLE state, so both
 * USED and UNUSED campaigns pass. getCampaignsForNotice uses it to decide whether any current
 * campaign is still usable.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class AvailableCampaignPredicate implements Predicate {
    private AvailableCampaignPredicate() {}

    private static final AvailableCampaignPredicate INSTANCE = new AvailableCampaignPredicate();

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        ICampaign campaign = (ICampaign) value;
        return campaign.getState() != DiscountUseStateEnum.UNAVAILABLE;
    }
}
