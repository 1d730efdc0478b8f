/*
 * Keeps an ICampaign only when DiscountModuleServiceImpl.isCampaignRoleLimited returns true; the class
 * has no fields, so one shared INSTANCE serves all callers.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignFlagPredicate implements Predicate<ICampaign> {
    public static final CampaignFlagPredicate INSTANCE = new CampaignFlagPredicate();

    @Override
    public boolean test(ICampaign campaign) {
        return DiscountModuleServiceImpl.isCampaignRoleLimited(campaign);

    }
}
