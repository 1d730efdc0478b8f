/*
 * Base for the match result of one campaign. It holds the campaign type and id, a usable flag that
 * starts as true, and an optional list of reasons the campaign cannot be used. Subclasses define
 * eq to compare two results.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * campaignMatchResult
 *
 */
@Data
@NoArgsConstructor
public abstract class AbstractCampaignMatchResult {

    /**
     * 营销活动类型
     * {@link com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType}
     */
    private int campaignType;

    /**
     * 营销活动id
     */
    private long campaignId;

    /**
     * 是否可用
     */
    private boolean usable = true;

    /**
     * 不可用原因
     */
    private List<UnusableReason> unusableReasonList;

    /**
     * Sets only the type and id. usable keeps its initial value of true, and unusableReasonList
     * stays null until a setter assigns it.
     */
    public AbstractCampaignMatchResult(int campaignType, long campaignId) {
        this.campaignType = campaignType;
        this.campaignId = campaignId;
    }

    /**
     * 判断2个活动匹配结果是否相等
     *
     * @param target
     * @return 如果相等，返回true
     */
    public abstract boolean eq(Object target);
}
