/*
 * 营销活动匹配模型：匹配时带入的优惠使用上限已用量。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import lombok.Data;

import java.util.List;

@Data
public class CampaignMatchModel {

    /**
     * Usage already counted against each discount limit, supplied before matching.
     */
    private List<DiscountLimitUsed> discountLimitUsedList;
}
