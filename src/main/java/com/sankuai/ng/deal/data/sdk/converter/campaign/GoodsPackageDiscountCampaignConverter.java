/*
 * Builds a new GoodsPackageDiscountCampaign from its campaign config. sameGoodsDiscount
 * is set directly. The sku and combo id lists go through the one-argument
 * ConfigConverter.convertList. The element rules, each holding a threshold and a discount rate, go
 * through the held GoodsPackageDiscountElementRuleConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;

/**
 * 商品满X件折扣转换器
 *
 */
public final class GoodsPackageDiscountCampaignConverter implements Converter {
    /**
     * It is created with the converter and shared by all calls. It holds no fields, so reusing it
     * carries no state between campaigns.
     */
    private GoodsPackageDiscountElementRuleConverter elementRuleConverter = new GoodsPackageDiscountElementRuleConverter();
    @Override
    public Object convert(Object sdk) {
        return toGoodsPackageDiscountCampaign((com.sankuai.ng.config.sdk.campaign.GoodsPackageDiscountCampaignConfig) sdk);
    }

    public final GoodsPackageDiscountCampaign toGoodsPackageDiscountCampaign(com.sankuai.ng.config.sdk.campaign.GoodsPackageDiscountCampaignConfig sdkCampaign) {
        GoodsPackageDiscountCampaign campaign = new GoodsPackageDiscountCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setElementRuleList(ConfigConverter.convertList(sdkCampaign.getElementRuleList(), elementRuleConverter));
        return campaign;
    }
}
