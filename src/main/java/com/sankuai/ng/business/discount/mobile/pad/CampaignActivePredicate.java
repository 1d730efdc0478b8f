/*
 * Stream predicate that keeps a Campaign only when DiscountModuleServiceImpl.isAutoEffectedPosCampaign
 * returns true for it; the stateless INSTANCE is meant for reuse.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;

class CampaignActivePredicate implements Predicate<Campaign> {
    public static final CampaignActivePredicate INSTANCE = new CampaignActivePredicate();

    @Override
    public boolean test(Campaign campaign) {
        return DiscountModuleServiceImpl.isAutoEffectedPosCampaign(campaign);
    }
}
