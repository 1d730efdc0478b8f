/*
 * Assembles an OrderFullGoodsReduceCampaign. The repeatable flag is copied, goods limits go
 * through a GoodsLimitConverter, and rules go through an OrderFullGoodsReduceRuleConverter, each
 * list via ConfigConverter.convertList. Both converters are fields created once per instance.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullGoodsReduceCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullGoodsReduceCampaign;

public final class OrderFullGoodsReduceCampaignConverter implements Converter {

    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();
    private OrderFullGoodsReduceRuleConverter elementRuleConverter = new OrderFullGoodsReduceRuleConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderFullGoodsReduceCampaignConfig) o);
    }

    /**
     * The setters do not depend on one another; each list is converted from src on its own, so
     * their order can change freely.
     */
    public final OrderFullGoodsReduceCampaign toCampaign(final OrderFullGoodsReduceCampaignConfig src) {
        final OrderFullGoodsReduceCampaign campaign = new OrderFullGoodsReduceCampaign();
        campaign.setRepeatable(src.getRepeatable());
        campaign.setGoodsLimit(ConfigConverter.convertList(src.getGoodsLimits(), goodsLimitConverter));
        campaign.setElementRuleList(ConfigConverter.convertList(src.getRules(), elementRuleConverter));
        return campaign;
    }
}
