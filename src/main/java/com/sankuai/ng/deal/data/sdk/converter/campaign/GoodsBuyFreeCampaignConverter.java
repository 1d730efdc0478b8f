/*
 * Turns a buy-and-get-free campaign config into a new GoodsBuyFreeCampaign, with its fields taken
 * from the config.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;

/**
 * 买菜送菜活动转换器
 */
public final class GoodsBuyFreeCampaignConverter implements Converter {

    @Override
    public Object convert(Object sdk) {
        // Any other argument type throws ClassCastException. A null argument passes the cast, then
        // throws NullPointerException at the first getter in toGoodsBuyFreeCampaign.
        return toGoodsBuyFreeCampaign((com.sankuai.ng.config.sdk.campaign.GoodsBuyFreeCampaignConfig) sdk);
    }

    public final GoodsBuyFreeCampaign toGoodsBuyFreeCampaign(com.sankuai.ng.config.sdk.campaign.GoodsBuyFreeCampaignConfig sdkCampaign) {
        GoodsBuyFreeCampaign campaign = new GoodsBuyFreeCampaign();
        campaign.setCountThreshold(sdkCampaign.getCountThreshold());
        // The three id lists go through the one-argument ConfigConverter.convertList with no
        // element converter. The counts and the goods-buy-free type are set straight from the
        // getters.
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setPresentCount(sdkCampaign.getPresentCount());
        campaign.setPresentSkuIdList(ConfigConverter.convertList(sdkCampaign.getPresentSkuIdList()));
        campaign.setGoodsBuyFreeType(sdkCampaign.getGoodsBuyFreeType());
        return campaign;
    }
}
