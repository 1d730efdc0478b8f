package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * campaignMatchResult
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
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
     * 判断2个活动匹配结果是否相等
     *
     * @param target
     * @return 如果相等，返回true
     */
    public abstract boolean eq(Object target);
}
