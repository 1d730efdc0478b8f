/*
 * Builds a new GoodsPackageReduceCampaign from its campaign config. sameGoodsDiscount is
 * copied, and the sku and combo id lists pass through ConfigConverter.convertList. The element
 * rules, each carrying a threshold and a reduce value, are passed with the held
 * GoodsPackageReduceElementRuleConverter. No other field of the input is set on the result.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageReduceCampaign;

/**
 * 满几件减几元转换器
 *
 */
public final class GoodsPackageReduceCampaignConverter implements Converter {
    /**
     * A single stateless instance is reused for the element rules of every campaign this converter
     * handles.
     */
    private GoodsPackageReduceElementRuleConverter elementRuleConverter = new GoodsPackageReduceElementRuleConverter();

    @Override
    public Object convert(Object sdk) {
        return toGoodsPackageReduceCampaign((com.sankuai.ng.config.sdk.campaign.GoodsPackageReduceCampaignConfig) sdk);
    }

    public final GoodsPackageReduceCampaign toGoodsPackageReduceCampaign(com.sankuai.ng.config.sdk.campaign.GoodsPackageReduceCampaignConfig sdkCampaign) {
        GoodsPackageReduceCampaign campaign = new GoodsPackageReduceCampaign();
        campaign.setSameGoodsDiscount(sdkCampaign.getSameGoodsDiscount());
        campaign.setSkuIdList(ConfigConverter.convertList(sdkCampaign.getSkuIdList()));
        campaign.setComboIdList(ConfigConverter.convertList(sdkCampaign.getComboIdList()));
        campaign.setElementRuleList(ConfigConverter.convertList(sdkCampaign.getElementRuleList(), elementRuleConverter));
        return campaign;
    }
}
