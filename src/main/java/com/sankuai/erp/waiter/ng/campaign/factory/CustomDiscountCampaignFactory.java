/*
 * Names a custom-mode discount from the inherited campaignData and reports the CUSTOM discount
 * mode as its type.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

public class CustomDiscountCampaignFactory extends CampaignDiscountHandler {
    public CustomDiscountCampaignFactory() {
    }

    @Override
    public String getTypeName() {
        // With no campaign data or no discount, the name is an empty string rather than null.
        if (campaignData != null && campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            return "";
        }
    }

    @Override
    public int getType() {
        return DiscountMode.CUSTOM.getValue();
    }
}
