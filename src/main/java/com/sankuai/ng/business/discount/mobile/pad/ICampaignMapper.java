/*
 * Maps an ICampaign to its Long campaign id by delegating to
 * DiscountModuleServiceImpl.getCampaignId2; the stateless INSTANCE can be shared by any stream.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class ICampaignMapper implements Function<ICampaign, Long> {


    public static final ICampaignMapper INSTANCE = new ICampaignMapper();

    @Override
    public Long apply(ICampaign campaign) {
        return DiscountModuleServiceImpl.getCampaignId2(campaign);
    }
}
