/*
 * Singleton predicate that casts the item to ICampaign and returns
 * DiscountCheckServiceImpl.isUsedCampaign: USED state with the campaign sub-mode enabled.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class UsedCampaignPredicate implements Predicate {
    public static final UsedCampaignPredicate INSTANCE = new UsedCampaignPredicate();

    public UsedCampaignPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountCheckServiceImpl.isUsedCampaign((ICampaign) input);
    }
}
