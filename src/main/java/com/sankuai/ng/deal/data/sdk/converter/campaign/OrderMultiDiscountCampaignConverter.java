/*
 * Turns an OrderMultiDiscountCampaignConfig into an OrderMultiDiscountCampaign whose only filled
 * field is the element rule list. That list is built from the config's rules through
 * ConfigConverter.convertList with an OrderCategoryDiscountRuleConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderMultiDiscountCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;

public final class OrderMultiDiscountCampaignConverter implements Converter {

    /**
     * Unlike the other campaign converters, this holds no GoodsLimitConverter, because no goods
     * limits are copied.
     */
    private OrderCategoryDiscountRuleConverter ruleConverter = new OrderCategoryDiscountRuleConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderMultiDiscountCampaignConfig) o);
    }

    public final OrderMultiDiscountCampaign toCampaign(final OrderMultiDiscountCampaignConfig src) {
        final OrderMultiDiscountCampaign campaign = new OrderMultiDiscountCampaign();
        campaign.setElementCampaignRuleList(ConfigConverter.convertList(src.getRules(), ruleConverter));
        return campaign;
    }
}
