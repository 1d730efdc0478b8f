/*
 * Makes a new GoodsNthSpecialCampaign from its campaign config. It copies
 * sameGoodsDiscount, threshold count, special price and calculation rule directly. The sku and
 * combo id lists go through ConfigConverter.convertList with no element converter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthSpecialCampaign;

/**
 * 菜品满 X 件的特价转换器
 *
 */
public final class GoodsNthSpecialCampaignConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // The cast pins the accepted input to the calculator GoodsNthSpecialCampaign class, and
        // the result is typed as Object for the Converter interface.
        return toGoodsNthSpecialCampaign((com.sankuai.ng.config.sdk.campaign.GoodsNthSpecialCampaignConfig) sdk);
    }

    public final GoodsNthSpecialCampaign toGoodsNthSpecialCampaign(com.sankuai.ng.config.sdk.campaign.GoodsNthSpecialCampaignConfig sdkCampaign) {
        GoodsNthSpecialCampaign campaign = new GoodsNthSpecialCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setThresholdCount(sdkCampaign.getThresholdCount());
        campaign.setSpecialPrice(sdkCampaign.getSpecialPrice());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setCalRule(sdkCampaign.getCalRule());
        return campaign;
    }
}
