/*
 * Adapts computeLevelReduce to the stream's ToLongFunction, so each CampaignLevel maps to its
 * reduction for the captured campaign. The raw Object argument is cast to CampaignLevel.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class CampaignLevelReducer implements ToLongFunction {

    private final ICampaign campaign;

    public CampaignLevelReducer(ICampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public long applyAsLong(Object level) {
        return CampaignPanelViewHolder.computeLevelReduce(campaign, (CampaignLevel)level);
    }
}
