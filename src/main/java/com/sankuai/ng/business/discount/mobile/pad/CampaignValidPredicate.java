/*
 * Filters AbstractCampaign values by DiscountModuleServiceImpl.hasRoleLimitOfAbstract, returning that
 * result as is; being stateless, the class is used through its shared INSTANCE.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

class CampaignValidPredicate implements Predicate<AbstractCampaign> {
    public static final CampaignValidPredicate INSTANCE = new CampaignValidPredicate();

    @Override
    public boolean test(AbstractCampaign campaign) {
        return DiscountModuleServiceImpl.hasRoleLimitOfAbstract(campaign);
    }
}
