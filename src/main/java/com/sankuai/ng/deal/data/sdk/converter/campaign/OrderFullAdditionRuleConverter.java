/*
 * Builds one full-addition element rule from an OrderFullAdditionRuleConfig. Threshold, additional
 * price and additional count are copied as they are. The additional sku id list goes through the
 * one-argument ConfigConverter.convertList, which takes no element converter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullAdditionRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;

final class OrderFullAdditionRuleConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toRule((OrderFullAdditionRuleConfig) o);
    }

    /**
     * Reached from OrderFullAdditionCampaignConverter, which passes an instance of this class to
     * ConfigConverter.convertList for a campaign's rules; each call returns a new nested rule
     * object.
     */
    public final OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule toRule(final OrderFullAdditionRuleConfig src) {
        final OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule = new OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule();
        elementCampaignRule.setThreshold(src.getThreshold());
        elementCampaignRule.setAdditionalPrice(src.getAdditionalPrice());
        elementCampaignRule.setAdditionalCount(src.getAdditionalCount());
        elementCampaignRule.setAdditionalSkuIdList(ConfigConverter.convertList(src.getAdditionalSkuIds()));
        return elementCampaignRule;
    }
}
