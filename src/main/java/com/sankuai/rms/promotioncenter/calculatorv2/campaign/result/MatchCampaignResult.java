package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * 活动对订单进行匹配的结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MatchCampaignResult {

    /**
     * 参与计算的活动列表
     */
    private List<AbstractCampaignMatchResult> campaignMatchResultList;

    /**
     * 可升级活动
     */
    private Map<String, AbstractCampaignMatchResult> upgradableCampaigns;

    /**
     * 不再使用
     */
    @Deprecated
    private List<AbstractCampaignMatchResult> conflictCampaignList;

    /**
     * 不可用活动
     */
    private List<AbstractCampaignMatchResult> unusableCampaignList;
}
