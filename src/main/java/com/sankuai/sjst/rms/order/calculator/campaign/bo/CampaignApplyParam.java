/*
 * Adds the campaign match result, the goods to discount, a preference threshold and the apply time
 * to the common apply inputs.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

import lombok.Data;

@Data
public class CampaignApplyParam extends BaseApplyParam {
    private AbstractCampaignMatchResult matchResult;

    private List<OrderGoods> discountGoodsList;

    /**
     * This field is boxed, so it can be null, unlike currentApplyTime, which defaults to 0.
     */
    private Long preferenceThreshold;

    private long currentApplyTime;
}
