/*
 * Passes an ICampaign only when DiscountModuleServiceImpl.isAutoEffectedGoodsCampaign accepts it; the class
 * has no fields, so the shared INSTANCE suffices.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignScopePredicate implements Predicate<ICampaign> {
    public static final CampaignScopePredicate INSTANCE = new CampaignScopePredicate();

    @Override
    public boolean test(ICampaign campaign) {
        return DiscountModuleServiceImpl.isAutoEffectedGoodsCampaign(campaign);
    }
}
