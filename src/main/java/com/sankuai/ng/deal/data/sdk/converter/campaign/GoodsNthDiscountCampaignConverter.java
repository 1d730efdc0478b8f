/*
 * Builds a new GoodsNthDiscountCampaign from its campaign config. sameGoodsDiscount,
 * threshold count, discount rate and calculation rule are set from the getters. The sku and combo
 * id lists go through the one-argument ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;

/**
 * 菜品满X件折扣转换器
 *
 */
public final class GoodsNthDiscountCampaignConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // Returns Object, so callers working through the Converter interface must cast the result
        // back to GoodsNthDiscountCampaign.
        return toGoodsNthDiscountCampaign((com.sankuai.ng.config.sdk.campaign.GoodsNthDiscountCampaignConfig) sdk);
    }

    public final GoodsNthDiscountCampaign toGoodsNthDiscountCampaign(com.sankuai.ng.config.sdk.campaign.GoodsNthDiscountCampaignConfig sdkCampaign) {
        GoodsNthDiscountCampaign campaign = new GoodsNthDiscountCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setThresholdCount(sdkCampaign.getThresholdCount());
        campaign.setDiscountRate(sdkCampaign.getDiscountRate());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setCalRule(sdkCampaign.getCalRule());
        return campaign;
    }
}
