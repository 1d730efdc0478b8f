/*
 * Converts an OrderFullDiscountCampaignConfig to an OrderFullDiscountCampaign whose element rules
 * are discount levels. The config's rules are mapped with an OrderFullDiscountLevelConverter through
 * ConfigConverter.convertList, and its goods limit with a GoodsLimitConverter through
 * ConfigConverter.convert.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullDiscountCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullDiscountCampaign;

public final class OrderFullDiscountCampaignConverter implements Converter {

    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();
    private OrderFullDiscountLevelConverter levelConverter = new OrderFullDiscountLevelConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderFullDiscountCampaignConfig) o);
    }

    public final OrderFullDiscountCampaign toCampaign(final OrderFullDiscountCampaignConfig src) {
        final OrderFullDiscountCampaign campaign = new OrderFullDiscountCampaign();
        // The config's rules become the campaign's element rule list; each element is an
        // OrderFullDiscountLevel that carries a threshold and a discount rate.
        campaign.setElementRuleList(ConfigConverter.convertList(src.getRules(), levelConverter));
        campaign.setGoodsLimit(ConfigConverter.convert(src.getGoodsLimits(), goodsLimitConverter));
        return campaign;
    }
}
