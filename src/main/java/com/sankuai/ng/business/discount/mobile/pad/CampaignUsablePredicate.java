/*
 * Keeps an ICampaign only when DiscountModuleServiceImpl.isSecondLevelCampaign returns true for it; the
 * stateless INSTANCE can be reused across streams.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignUsablePredicate implements Predicate<ICampaign> {
    public static final CampaignUsablePredicate INSTANCE = new CampaignUsablePredicate();

    @Override
    public boolean test(ICampaign campaign) {
        return DiscountModuleServiceImpl.isSecondLevelCampaign(campaign);
    }
}
