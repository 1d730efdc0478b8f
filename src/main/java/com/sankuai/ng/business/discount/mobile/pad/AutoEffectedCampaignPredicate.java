/*
 * Keeps an AbstractCampaign only when its own getAutoEffected() is true; unlike the sibling
 * predicates it reads the campaign directly instead of delegating to DiscountModuleServiceImpl.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

class AutoEffectedCampaignPredicate implements Predicate<AbstractCampaign> {
    public static final AutoEffectedCampaignPredicate INSTANCE = new AutoEffectedCampaignPredicate();

    @Override
    public boolean test(AbstractCampaign campaign) {
        return campaign.getAutoEffected();
    }
}
