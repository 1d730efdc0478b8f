/*
 * Turns a config-side GoodsFullSpecialElementRule into
 * GoodsFullSpecialCampaign.GoodsFullSpecialElementRule. The threshold is copied directly. The
 * goods price list is passed to ConfigConverter.convertList with the held
 * GoodsSpecialPriceRuleConverter, which forms the middle step of the full-special chain.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;

/**
 * 商品满特价活动元素规则转换器
 *
 */
public final class GoodsFullSpecialElementRuleConverter implements Converter {

    private GoodsSpecialPriceRuleConverter priceRuleConverter = new GoodsSpecialPriceRuleConverter();

    @Override
    public Object convert(Object sdk) {
        // A null argument passes this cast, then throws NullPointerException at getThreshold in
        // toGoodsFullSpecialElementRule.
        return toGoodsFullSpecialElementRule((com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialElementRuleConfig) sdk);
    }

    public final GoodsFullSpecialCampaign.GoodsFullSpecialElementRule toGoodsFullSpecialElementRule(com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialElementRuleConfig sdkRule) {
        GoodsFullSpecialCampaign.GoodsFullSpecialElementRule rule = new GoodsFullSpecialCampaign.GoodsFullSpecialElementRule();
        rule.setThreshold(sdkRule.getThreshold());
        rule.setGoodsPriceList(ConfigConverter.convertList(sdkRule.getGoodsPriceList(), priceRuleConverter));
        return rule;
    }
}
