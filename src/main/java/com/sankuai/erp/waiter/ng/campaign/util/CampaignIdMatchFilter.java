package com.sankuai.erp.waiter.ng.campaign.util;

import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Keeps CampaignDiscountInfo items whose order discount carries the campaign id given at
 * construction (CampaignUtil.matchesDiscountId).
 */
public final class CampaignIdMatchFilter implements CollectionUtils2.Matcher2 {
    private final long campaignId;

    public CampaignIdMatchFilter(final long campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public boolean compare(Object item) {
        return CampaignUtil.matchesDiscountId(campaignId, (CampaignDiscountInfo) item);
    }
}
