/*
 * Converts one GoodsAdditionElementRuleConfig into the nested GoodsAdditionElementRule by copying
 * sku id, value and quantity unchanged. GoodsAdditionCampaignConverter applies it to the element
 * rule list of each campaign.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.GoodsAdditionElementRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;

final class GoodsAdditionElementRuleConverter implements Converter<GoodsAdditionElementRuleConfig, GoodsAdditionCampaign.GoodsAdditionElementRule> {

    /**
     * 用于Obj，List传参转换
     */
    @Override
    public GoodsAdditionCampaign.GoodsAdditionElementRule convert(GoodsAdditionElementRuleConfig config) {
        return convertElementRule(config);
    }

    /**
     * There is no null check, so a null config throws NullPointerException at the first getter. No
     * field is renamed or transformed.
     */
    public final GoodsAdditionCampaign.GoodsAdditionElementRule convertElementRule(GoodsAdditionElementRuleConfig config) {
        GoodsAdditionCampaign.GoodsAdditionElementRule goodsAdditionElementRule = new GoodsAdditionCampaign.GoodsAdditionElementRule();
        goodsAdditionElementRule.setSkuId(config.getSkuId());
        goodsAdditionElementRule.setValue(config.getValue());
        goodsAdditionElementRule.setQuantity(config.getQuantity());
        return goodsAdditionElementRule;
    }

}
