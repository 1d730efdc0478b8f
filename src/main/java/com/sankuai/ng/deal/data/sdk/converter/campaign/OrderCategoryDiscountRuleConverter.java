/*
 * Maps one OrderCategoryDiscountRuleConfig to an OrderMultiDiscountCampaign category discount rule
 * by copying the category id and discount rate.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderCategoryDiscountRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;

final class OrderCategoryDiscountRuleConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toRule((OrderCategoryDiscountRuleConfig) o);
    }

    /**
     * Package-private; OrderMultiDiscountCampaignConverter passes it to
     * ConfigConverter.convertList for each campaign's rules, and every call returns a new rule.
     */
    public final OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule toRule(
            final OrderCategoryDiscountRuleConfig src) {
        final OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule rule = new OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule();
        rule.setCategoryId(src.getCategoryId());
        rule.setDiscountRate(src.getDiscountRate());
        return rule;
    }
}
