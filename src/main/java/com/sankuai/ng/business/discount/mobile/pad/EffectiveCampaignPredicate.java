/*
 * Predicate over AbstractCampaign that delegates to DiscountModuleServiceImpl.hasRoleLimitOfSkuCampaign
 * and passes its answer through unchanged; the stateless INSTANCE lets every stream share one
 * object.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

class EffectiveCampaignPredicate implements Predicate<AbstractCampaign> {
    public static final EffectiveCampaignPredicate INSTANCE = new EffectiveCampaignPredicate();

    @Override
    public boolean test(AbstractCampaign campaign) {
        return DiscountModuleServiceImpl.hasRoleLimitOfSkuCampaign(campaign);
    }
}
