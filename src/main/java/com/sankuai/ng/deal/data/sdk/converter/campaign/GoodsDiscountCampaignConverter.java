/*
 * Builds a new GoodsDiscountCampaign from its campaign config and fills only its element
 * rule list. Each rule in that list is handled by the package-private
 * GoodsDiscountElementRuleConverter held in a field.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;

/**
 * 商品指定菜品折扣活动
 *
 */
public final class GoodsDiscountCampaignConverter implements Converter {

    /**
     * It is created once with this converter and reused on every call. It has no fields, so
     * sharing it carries nothing from one campaign to the next.
     */
    private GoodsDiscountElementRuleConverter elementRuleConverter = new GoodsDiscountElementRuleConverter();

    @Override
    public Object convert(Object sdk) {
        return toGoodsDiscountCampaign((com.sankuai.ng.config.sdk.campaign.GoodsDiscountCampaignConfig) sdk);
    }

    public final GoodsDiscountCampaign toGoodsDiscountCampaign(com.sankuai.ng.config.sdk.campaign.GoodsDiscountCampaignConfig sdkCampaign) {
        GoodsDiscountCampaign campaign = new GoodsDiscountCampaign();
        campaign.setElementCampaignRuleList(ConfigConverter.convertList(sdkCampaign.getElementCampaignRuleList(),
                elementRuleConverter));
        return campaign;
    }
}
