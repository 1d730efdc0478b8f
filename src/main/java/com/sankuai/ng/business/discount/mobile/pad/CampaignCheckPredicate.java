/*
 * Passes an ICampaign exactly when DiscountModuleServiceImpl.isNotNullCampaign returns true for
 * it; one shared INSTANCE works because the class keeps no state.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignCheckPredicate implements Predicate<ICampaign> {
    public static final CampaignCheckPredicate INSTANCE = new CampaignCheckPredicate();

    @Override
    public boolean test(ICampaign campaign) {
        return DiscountModuleServiceImpl.isNotNullCampaign(campaign);
    }
}
