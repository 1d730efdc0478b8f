/*
 * Passes an ICampaign exactly when DiscountModuleServiceImpl.hasRoleLimit returns true;
 * holding no state, it is used via the shared INSTANCE.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignTypePredicate implements Predicate<ICampaign> {
    public static final CampaignTypePredicate INSTANCE = new CampaignTypePredicate();

    @Override
    public boolean test(ICampaign campaign) {
        return DiscountModuleServiceImpl.hasRoleLimit(campaign);
    }
}
