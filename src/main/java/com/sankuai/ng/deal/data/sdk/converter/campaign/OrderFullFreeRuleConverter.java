/*
 * Converts an OrderFullFreeRuleConfig to a full-free element rule. Threshold and present count are
 * copied, and the present sku ids go through the one-argument ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;

public final class OrderFullFreeRuleConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toRule((OrderFullFreeRuleConfig) o);
    }

    /**
     * Public, unlike several sibling rule converters, so code outside this package can call it as
     * well as OrderFullFreeCampaignConverter.
     */
    public final OrderFullFreeCampaign.OrderFullFreeElementCampaignRule toRule(final OrderFullFreeRuleConfig src) {
        final OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule = new OrderFullFreeCampaign.OrderFullFreeElementCampaignRule();
        rule.setThreshold(src.getThreshold());
        rule.setPresentCount(src.getPresentCount());
        rule.setPresentSkuIdList(ConfigConverter.convertList(src.getPresentSkuIds()));
        return rule;
    }
}
