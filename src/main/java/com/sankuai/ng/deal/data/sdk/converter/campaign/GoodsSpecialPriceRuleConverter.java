/*
 * Innermost step of the full-special chain: maps one config-side GoodsSpecialPriceRule to
 * GoodsFullSpecialCampaign.GoodsSpecialPriceRule, copying sku id, combo id and special price. It
 * is package-private, so only converters in this package, such as
 * GoodsFullSpecialElementRuleConverter, can create it.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;

/**
 * 商品的特价转换器
 *
 */
final class GoodsSpecialPriceRuleConverter implements Converter {

    @Override
    public Object convert(Object sdk) {
        return toGoodsSpecialPriceRule((com.sankuai.ng.config.sdk.campaign.GoodsSpecialPriceRule) sdk);
    }

    public final GoodsFullSpecialCampaign.GoodsSpecialPriceRule toGoodsSpecialPriceRule(com.sankuai.ng.config.sdk.campaign.GoodsSpecialPriceRule sdkRule) {
        GoodsFullSpecialCampaign.GoodsSpecialPriceRule rule = new GoodsFullSpecialCampaign.GoodsSpecialPriceRule();
        rule.setSkuId(sdkRule.getSkuId());
        rule.setComboId(sdkRule.getComboId());
        rule.setSpecialPrice(sdkRule.getSpecialPrice());
        return rule;
    }
}
