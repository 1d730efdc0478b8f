/*
 * Builds an OrderFullFreeCampaign from its config. The repeatable flag is copied, rules become
 * element rules through OrderFullFreeRuleConverter, and goods limits are converted through
 * GoodsLimitConverter, each list via ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;

public final class OrderFullFreeCampaignConverter implements Converter {

    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();
    /**
     * Both element converters are created with the instance and shared by every toCampaign call on
     * it.
     */
    private OrderFullFreeRuleConverter elementRuleConverter = new OrderFullFreeRuleConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderFullFreeCampaignConfig) o);
    }

    public final OrderFullFreeCampaign toCampaign(final OrderFullFreeCampaignConfig src) {
        final OrderFullFreeCampaign campaign = new OrderFullFreeCampaign();
        campaign.setRepeatable(src.getRepeatable());
        campaign.setElementCampaignRuleList(ConfigConverter.convertList(src.getRules(), elementRuleConverter));
        campaign.setGoodsLimit(ConfigConverter.convertList(src.getGoodsLimits(), goodsLimitConverter));
        return campaign;
    }
}
