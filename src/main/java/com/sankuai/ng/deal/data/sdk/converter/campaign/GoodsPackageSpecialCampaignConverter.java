/*
 * Builds a new GoodsPackageSpecialCampaign from its campaign config. sameGoodsDiscount is
 * copied as is, and the sku and combo id lists go through the one-argument
 * ConfigConverter.convertList. The element rule list, whose entries hold a threshold and a package
 * price, goes through the held GoodsPackageSpecialElementRuleConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;

/**
 * 商家满特价转换器
 *
 */
public final class GoodsPackageSpecialCampaignConverter implements Converter {

    /**
     * It is made once per converter and reused across calls, since it keeps no fields of its own.
     */
    private GoodsPackageSpecialElementRuleConverter elementRuleConverter = new GoodsPackageSpecialElementRuleConverter();

    @Override
    public Object convert(Object sdk) {
        return toGoodsPackageSpecialCampaign((com.sankuai.ng.config.sdk.campaign.GoodsPackageSpecialCampaignConfig) sdk);
    }

    public final GoodsPackageSpecialCampaign toGoodsPackageSpecialCampaign(com.sankuai.ng.config.sdk.campaign.GoodsPackageSpecialCampaignConfig sdkCampaign) {
        GoodsPackageSpecialCampaign campaign = new GoodsPackageSpecialCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setElementRuleList(ConfigConverter.convertList(sdkCampaign.getElementRuleList(), elementRuleConverter));
        return campaign;
    }
}
