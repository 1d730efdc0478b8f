/*
 * Supplies the display name and campaign type for an order multi-discount campaign, preferring the
 * matched campaign's title over the transformed discount's name.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

public class MultiDiscountCampaignFactory extends CampaignDiscountHandler {

    public MultiDiscountCampaignFactory() {
    }

    @Override
    public String getTypeName() {
        OrderMultiDiscountMatchResult fullReduceMatchResult = null;
        // Any match result not of the multi-discount type leaves the local null, sending control
        // to the discount fallback.
        if (campaignData.getMatchResult() instanceof OrderMultiDiscountMatchResult) {
            fullReduceMatchResult = (OrderMultiDiscountMatchResult) campaignData.getMatchResult();
        }
        if (fullReduceMatchResult != null && fullReduceMatchResult.getCampaign() != null) {
            return fullReduceMatchResult.getCampaign().getTitle();
        } else if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            // With neither a titled campaign nor a discount, the name is null.
            return null;
        }
    }

    @Override
    public int getType() {
        return CampaignType.ORDER_MULTI_DISCOUNT.getValue();
    }
}
