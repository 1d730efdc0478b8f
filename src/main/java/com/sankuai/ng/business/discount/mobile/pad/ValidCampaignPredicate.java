/*
 * Singleton predicate that casts the item to ICampaign and returns
 * DiscountCheckServiceImpl.isValidCampaign, that is, whether DiscountOperateUtil sees a
 * second-level campaign.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class ValidCampaignPredicate implements Predicate {
    public static final ValidCampaignPredicate INSTANCE = new ValidCampaignPredicate();

    public ValidCampaignPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountCheckServiceImpl.isValidCampaign((ICampaign) input);
    }
}
