/*
 * Maps an OrderFullGoodsReduceRuleConfig to a goods-reduce element rule. Threshold and reduce
 * value are copied, and the reduce sku ids are converted with the one-argument
 * ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullGoodsReduceRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullGoodsReduceCampaign;

public final class OrderFullGoodsReduceRuleConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toRule((OrderFullGoodsReduceRuleConfig) o);
    }

    /**
     * Returns a new rule object on every call; OrderFullGoodsReduceCampaignConverter supplies this
     * converter for a campaign's rules list. A null src throws NullPointerException at the first
     * getter.
     */
    public final OrderFullGoodsReduceCampaign.OrderFullGoodsReduceElementCampaignRule toRule(
            final OrderFullGoodsReduceRuleConfig src) {
        final OrderFullGoodsReduceCampaign.OrderFullGoodsReduceElementCampaignRule rule = new OrderFullGoodsReduceCampaign.OrderFullGoodsReduceElementCampaignRule();
        rule.setThreshold(src.getThreshold());
        rule.setReduceValue(src.getReduceValue());
        rule.setReduceSkuIdList(ConfigConverter.convertList(src.getReduceSkuIds()));
        return rule;
    }
}
