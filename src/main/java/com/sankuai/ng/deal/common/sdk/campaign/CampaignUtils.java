/*
 * 活动列表的工具：matchCampaigns 给出可选的活动，先是给定的活动（如会员卡的活动），再补上订单上已用而不在其中的活动（按活动 id）。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.List;

public final class CampaignUtils {

    private CampaignUtils() {
    }

    /**
     * Result order and duplicate handling come entirely from CampaignListUtils.merge. This method
     * adds no checks of its own, including for null lists.
     */
    public static List<AbstractCampaign> matchCampaigns(List<AbstractCampaign> campaigns, List<AbstractCampaign> orderCampaigns) {
        return CampaignListUtils.merge(campaigns, orderCampaigns);
    }
}
