/*
 * Maps one config-side GoodsPackageReduceElementRule to
 * GoodsPackageReduceCampaign.GoodsPackageReduceElementRule, copying only threshold and reduce
 * value. It is package-private and used by GoodsPackageReduceCampaignConverter for its element
 * rule list.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageReduceCampaign;

/**
 * 满几件减几元规则转换器
 *
 */
final class GoodsPackageReduceElementRuleConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // A null argument passes the cast and throws NullPointerException at getThreshold.
        return toGoodsPackageReduceElementRule((com.sankuai.ng.config.sdk.campaign.GoodsPackageReduceElementRule) sdk);
    }

    public final GoodsPackageReduceCampaign.GoodsPackageReduceElementRule toGoodsPackageReduceElementRule(com.sankuai.ng.config.sdk.campaign.GoodsPackageReduceElementRule sdkRule) {
        GoodsPackageReduceCampaign.GoodsPackageReduceElementRule rule = new GoodsPackageReduceCampaign.GoodsPackageReduceElementRule();
        rule.setThreshold(sdkRule.getThreshold());
        rule.setReduceValue(sdkRule.getReduceValue());
        return rule;
    }
}
