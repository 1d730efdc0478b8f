/*
 * Builds a new GoodsFullSpecialCampaign from its campaign config, filling only its
 * element rule list. The conversion runs three levels deep: this class hands element rules to
 * GoodsFullSpecialElementRuleConverter, which hands each goods price entry to
 * GoodsSpecialPriceRuleConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;

/**
 * 商品满特价转换器
 *
 */
public final class GoodsFullSpecialCampaignConverter implements Converter {

    private GoodsFullSpecialElementRuleConverter elementRuleConverter = new GoodsFullSpecialElementRuleConverter();

    @Override
    public Object convert(Object sdk) {
        return toGoodsFullSpecialCampaign((com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialCampaignConfig) sdk);
    }

    public final GoodsFullSpecialCampaign toGoodsFullSpecialCampaign(com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialCampaignConfig sdkCampaign) {
        GoodsFullSpecialCampaign campaign = new GoodsFullSpecialCampaign();
        // Only the element rule list is set, so no other field of the input appears on the
        // returned campaign.
        campaign.setElementRuleList(ConfigConverter.convertList(sdkCampaign.getElementRuleList(), elementRuleConverter));
        return campaign;
    }
}
