/*
 * Maps one config-side GoodsPackageDiscountElementRule to the nested
 * GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule, copying threshold and discount
 * rate. It is package-private and is reached through GoodsPackageDiscountCampaignConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;

/**
 * 商品满X件折扣活动元素规则转换器
 *
 */
final class GoodsPackageDiscountElementRuleConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // An argument of any other type throws ClassCastException here.
        return toGoodsPackageDiscountElementRule((com.sankuai.ng.config.sdk.campaign.GoodsPackageDiscountElementRule) sdk);
    }

    public final GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule toGoodsPackageDiscountElementRule(com.sankuai.ng.config.sdk.campaign.GoodsPackageDiscountElementRule sdkRule) {
        GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule rule = new GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule();
        rule.setThreshold(sdkRule.getThreshold());
        rule.setDiscountRate(sdkRule.getDiscountRate());
        return rule;
    }
}
