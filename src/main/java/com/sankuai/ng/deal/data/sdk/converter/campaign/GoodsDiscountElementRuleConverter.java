/*
 * Maps one config-side GoodsDiscountElementRule to the nested
 * GoodsDiscountCampaign.GoodsDiscountCampaignElementRule, copying sku id, combo id and discount
 * rate unchanged. GoodsDiscountCampaignConverter uses it to build its rule list.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;

/**
 * 商品指定菜品折扣活动元素规则转换器
 *
 */
final class GoodsDiscountElementRuleConverter implements Converter {

    @Override
    public Object convert(Object sdk) {
        // When reached through the Converter interface, the argument must be a config-side
        // GoodsDiscountElementRule, otherwise a ClassCastException is thrown.
        return toGoodsDiscountElementRule((com.sankuai.ng.config.sdk.campaign.GoodsDiscountElementRule) sdk);
    }

    public final GoodsDiscountCampaign.GoodsDiscountCampaignElementRule toGoodsDiscountElementRule(com.sankuai.ng.config.sdk.campaign.GoodsDiscountElementRule sdkRule) {
        GoodsDiscountCampaign.GoodsDiscountCampaignElementRule rule = new GoodsDiscountCampaign.GoodsDiscountCampaignElementRule();
        rule.setSkuId(sdkRule.getSkuId());
        rule.setComboId(sdkRule.getComboId());
        rule.setDiscountRate(sdkRule.getDiscountRate());
        return rule;
    }
}
