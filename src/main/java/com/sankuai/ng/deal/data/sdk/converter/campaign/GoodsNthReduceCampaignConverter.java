/*
 * Produces a new GoodsNthReduceCampaign from its campaign config. It follows the same
 * pattern as the nth-discount converter, except that a reduce value takes the place of the
 * discount rate. The id lists pass through the one-argument ConfigConverter.convertList, and every
 * other field is copied from its getter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthReduceCampaign;

/**
 * 菜品满X件减X元转换器
 *
 */
public final class GoodsNthReduceCampaignConverter implements Converter {
    @Override
    public Object convert(Object sdk) {
        // A non-GoodsNthReduceCampaignConfig argument throws ClassCastException. A null argument throws
        // NullPointerException at the first getter.
        return toGoodsNthReduceCampaign((com.sankuai.ng.config.sdk.campaign.GoodsNthReduceCampaignConfig) sdk);
    }

    public final GoodsNthReduceCampaign toGoodsNthReduceCampaign(com.sankuai.ng.config.sdk.campaign.GoodsNthReduceCampaignConfig sdkCampaign) {
        GoodsNthReduceCampaign campaign = new GoodsNthReduceCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setThresholdCount(sdkCampaign.getThresholdCount());
        campaign.setReduceValue(sdkCampaign.getReduceValue());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setCalRule(sdkCampaign.getCalRule());
        return campaign;
    }
}
