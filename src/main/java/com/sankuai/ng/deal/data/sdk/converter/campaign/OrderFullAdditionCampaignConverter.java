/*
 * Assembles an OrderFullAdditionCampaign from its config. The repeatable flag is copied, and two
 * nested lists go through ConfigConverter.convertList: goods limits with a GoodsLimitConverter and
 * element rules with an OrderFullAdditionRuleConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullAdditionCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;

public final class OrderFullAdditionCampaignConverter implements Converter {

    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();
    /**
     * This helper is package-private; it is created once here and reused for every rule list this
     * instance converts.
     */
    private OrderFullAdditionRuleConverter elementRuleConverter = new OrderFullAdditionRuleConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderFullAdditionCampaignConfig) o);
    }

    public final OrderFullAdditionCampaign toCampaign(final OrderFullAdditionCampaignConfig src) {
        final OrderFullAdditionCampaign campaign = new OrderFullAdditionCampaign();
        campaign.setRepeatable(src.getRepeatable());
        campaign.setGoodsLimit(ConfigConverter.convertList(src.getGoodsLimits(), goodsLimitConverter));
        campaign.setElementCampaignRuleList(ConfigConverter.convertList(src.getRules(), elementRuleConverter));
        return campaign;
    }
}
