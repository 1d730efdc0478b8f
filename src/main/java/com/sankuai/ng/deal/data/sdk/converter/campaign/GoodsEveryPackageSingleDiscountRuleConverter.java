/*
 * Converts a config-side GoodsEveryPackageSingleDiscountRule into the calculator rule of the same
 * simple name. Discount rate, threshold count, calculation rule and discount goods type come
 * straight from the getters. Only the condition goods limit list goes through an element
 * converter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsEveryPackageSingleDiscountRule;

/**
 * 商品每满折扣规则转换器
 *
 */
public final class GoodsEveryPackageSingleDiscountRuleConverter implements Converter {

    /**
     * A single GoodsLimitConverter is made per instance and reused for every rule this converter
     * handles.
     */
    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();

    @Override
    public Object convert(Object sdk) {

        return toGoodsEveryPackageSingleDiscountRule((com.sankuai.ng.config.sdk.campaign.GoodsEveryPackageSingleDiscountRuleConfig) sdk);
    }

    public final GoodsEveryPackageSingleDiscountRule toGoodsEveryPackageSingleDiscountRule(com.sankuai.ng.config.sdk.campaign.GoodsEveryPackageSingleDiscountRuleConfig sdkRule){
        GoodsEveryPackageSingleDiscountRule rule = new GoodsEveryPackageSingleDiscountRule();
        rule.setDiscountRate(sdkRule.getDiscountRate());
        rule.setThresholdCount(sdkRule.getThresholdCount());
        // This is the only nested list here, and it is passed to ConfigConverter.convertList
        // together with the held GoodsLimitConverter.
        rule.setConditionGoodsLimit(ConfigConverter.convertList(sdkRule.getConditionGoodsLimit(), this.goodsLimitConverter));
        rule.setCalRule(sdkRule.getCalRule());
        rule.setDiscountGoodsType(sdkRule.getDiscountGoodsType());
        return rule;
    }
}
