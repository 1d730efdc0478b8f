/*
 * Supplies the display name and campaign type for an order full-reduce campaign. The name prefers
 * the matched campaign's title, then the transformed discount's name.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

public class FullReduceCampaignFactory extends CampaignDiscountHandler {
    public FullReduceCampaignFactory() {
    }

    /**
     * Overridden with an empty body, so this handler leaves the apply param unchanged.
     */
    @Override
    public void prepareApplyParam(CampaignApplyParam param) {

    }

    @Override
    public String getTypeName() {
        OrderFullReduceMatchResult fullReduceMatchResult = null;
        // The instanceof test leaves the local null for any other match result type, so the
        // discount branch is tried instead.
        if (campaignData.getMatchResult() instanceof OrderFullReduceMatchResult) {
            fullReduceMatchResult = (OrderFullReduceMatchResult) campaignData.getMatchResult();
        }
        if (fullReduceMatchResult != null && fullReduceMatchResult.getCampaign() != null) {
            return fullReduceMatchResult.getCampaign().getTitle();
        } else if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            // Unlike the discount-mode handlers, this returns null rather than an empty string.
            return null;
        }
    }

    @Override
    public int getType() {
        return CampaignType.ORDER_FULL_REDUCE.getValue();
    }
}
