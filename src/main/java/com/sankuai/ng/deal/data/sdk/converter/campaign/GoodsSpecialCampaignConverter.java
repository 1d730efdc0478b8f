/*
 * Builds a new GoodsSpecialCampaign from its campaign config and sets only its element
 * rule list. That list goes to ConfigConverter.convertList with a
 * GoodsSpecialCampaignRuleConverter, the only element converter here that the shown code does not
 * contain.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;

/**
 * 特价菜品转换器
 *
 */
public final class GoodsSpecialCampaignConverter implements Converter {

    private GoodsSpecialCampaignRuleConverter elementRuleConverter = new GoodsSpecialCampaignRuleConverter();

    @Override
    public Object convert(Object sdk) {
        return toGoodsSpecialCampaign((com.sankuai.ng.config.sdk.campaign.GoodsSpecialCampaignConfig) sdk);
    }

    public final GoodsSpecialCampaign toGoodsSpecialCampaign(com.sankuai.ng.config.sdk.campaign.GoodsSpecialCampaignConfig sdkCampaign) {
        GoodsSpecialCampaign campaign = new GoodsSpecialCampaign();
        // No field other than the element rule list is carried onto the returned campaign.
        campaign.setElementCampaignRuleList(ConfigConverter.convertList(sdkCampaign.getElementCampaignRuleList(),
                elementRuleConverter));
        return campaign;
    }
}
