/*
 * Maps one config-side GoodsPackageSpecialElementRule to
 * GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule, copying threshold and package price.
 * It is package-private and reached through GoodsPackageSpecialCampaignConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;

/**
 * 商品满特价活动元素规则转换器
 * 
 */
final class GoodsPackageSpecialElementRuleConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // Any argument that is not a config-side GoodsPackageSpecialElementRule throws
        // ClassCastException.
        return toGoodsPackageSpecialElementRule((com.sankuai.ng.config.sdk.campaign.GoodsPackageSpecialElementRule) sdk);
    }

    public final GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule toGoodsPackageSpecialElementRule(com.sankuai.ng.config.sdk.campaign.GoodsPackageSpecialElementRule sdkRule) {
        GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule rule = new GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule();
        rule.setThreshold(sdkRule.getThreshold());
        rule.setPackagePrice(sdkRule.getPackagePrice());
        return rule;
    }
}
