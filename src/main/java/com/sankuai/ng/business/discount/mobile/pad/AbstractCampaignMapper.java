/*
 * Converts an AbstractCampaign into a Campaign by forwarding to
 * DiscountModuleServiceImpl.toCampaign; it keeps no state, so the single INSTANCE is reused
 * wherever a stream needs this mapping.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

class AbstractCampaignMapper implements Function<AbstractCampaign,Campaign> {
    public static final AbstractCampaignMapper INSTANCE = new AbstractCampaignMapper();
    @Override
    public Campaign apply(AbstractCampaign abstractCampaign) {
        return DiscountModuleServiceImpl.toCampaign(abstractCampaign);
    }
}
