/*
 * Builds the GoodsAdditionCampaign used for GOODS_FULL_ADDITION campaigns. The threshold and
 * additional counts and the additional price are copied as is, while the sku, combo and additional
 * sku id lists go through ConfigConverter.convertValue. Element rules are converted by one
 * GoodsAdditionElementRuleConverter kept in a field. Campaign id, title, discount goods conditions
 * and the other shared fields are not set here; CampaignConverter writes them onto the result
 * afterwards.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.GoodsAdditionCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;

public final class GoodsAdditionCampaignConverter implements Converter<GoodsAdditionCampaignConfig, GoodsAdditionCampaign> {

    /**
     * 每个层级的转换规则
     */
    private GoodsAdditionElementRuleConverter elementRuleConverter;

    public GoodsAdditionCampaignConverter() {
        elementRuleConverter = new GoodsAdditionElementRuleConverter();
    }

    /**
     * 用于Obj，List传参转换
     */
    @Override
    public GoodsAdditionCampaign convert(GoodsAdditionCampaignConfig config) {
        return convertAdditionCampaign(config);
    }

    /**
     * config must be non-null, since every getter is called on it without a check.
     */
    public final GoodsAdditionCampaign convertAdditionCampaign(GoodsAdditionCampaignConfig config) {
        GoodsAdditionCampaign goodsAdditionCampaign = new GoodsAdditionCampaign();

        goodsAdditionCampaign.setThresholdCount(config.getThresholdCount());
        goodsAdditionCampaign.setSkuIdList(ConfigConverter.convertValue(config.getSkuIdList()));
        goodsAdditionCampaign.setComboIdList(ConfigConverter.convertValue(config.getComboIdList()));
        goodsAdditionCampaign.setAdditionalPrice(config.getAdditionalPrice());
        goodsAdditionCampaign.setAdditionalCount(config.getAdditionalCount());
        goodsAdditionCampaign.setAdditionalSkuIdList(ConfigConverter.convertValue(config.getAdditionalSkuIdList()));
        // The same element-rule converter instance is reused for every campaign this converter
        // handles.
        goodsAdditionCampaign.setElementRuleList(ConfigConverter.convert(config.getElementRuleList(), elementRuleConverter));
        return goodsAdditionCampaign;
    }

}
