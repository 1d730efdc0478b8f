/*
 * Names a discount from the inherited campaignData, like the custom variant, but reports a fixed
 * type of 0.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

public class DefaultDiscountCampaignFactory extends CampaignDiscountHandler {
    public DefaultDiscountCampaignFactory() {
    }

    @Override
    public String getTypeName() {
        // A missing campaignData or discount yields an empty name, not null.
        if (campaignData != null && campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            return "";
        }
    }

    @Override
    public int getType() {
        return 0;
    }
}
