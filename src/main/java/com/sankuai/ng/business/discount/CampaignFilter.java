/*
 * 查找菜品所参与的加价购活动时的两道筛选：是加价购（满额加价购、菜品满额加价购）活动，且有可用档位。
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * Static helpers only; the private constructor prevents instances.
 */
final class CampaignFilter {

    private CampaignFilter() {
    }

    /**
     * Null-safe: a null campaign is not a candidate, and neither is any type other than the two
     * full-addition types.
     */
    static boolean isCandidate(ICampaign campaign) {
        return campaign != null && (campaign.getCampaignType() == CampaignType.ORDER_FULL_ADDITION
                || campaign.getCampaignType() == CampaignType.GOODS_FULL_ADDITION);
    }

    /**
     * Does not check for null, so call it only on campaigns that passed isCandidate; a campaign
     * with an empty level list fails.
     */
    static boolean isEligible(ICampaign campaign) {
        return !CollectionUtils2.isEmpty(campaign.getAvailableLevels());
    }
}
