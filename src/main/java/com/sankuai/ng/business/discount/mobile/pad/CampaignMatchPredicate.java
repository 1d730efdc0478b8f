/*
 * Stream predicate over Campaign that passes exactly the entries for which
 * DiscountModuleServiceImpl.isCampaignRoleLimited returns true; INSTANCE is shared since it holds
 * no state.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;

class CampaignMatchPredicate implements Predicate<Campaign> {
    public static final CampaignMatchPredicate INSTANCE = new CampaignMatchPredicate();
    @Override
    public boolean test(Campaign entry) {
        return DiscountModuleServiceImpl.isCampaignRoleLimited(entry);
    }
}
