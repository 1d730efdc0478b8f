/*
 * Maps one OrderFullDiscountLevelConfig to a nested
 * OrderFullDiscountCampaign.OrderFullDiscountLevel by copying its threshold and discount rate.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullDiscountLevelConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullDiscountCampaign;

final class OrderFullDiscountLevelConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toLevel((OrderFullDiscountLevelConfig) o);
    }

    /**
     * OrderFullDiscountCampaignConverter uses this as the element converter for a campaign's rules
     * list.
     */
    public final OrderFullDiscountCampaign.OrderFullDiscountLevel toLevel(final OrderFullDiscountLevelConfig src) {
        final OrderFullDiscountCampaign.OrderFullDiscountLevel level = new OrderFullDiscountCampaign.OrderFullDiscountLevel();
        level.setThreshold(src.getThreshold());
        level.setDiscountRate(src.getDiscountRate());
        return level;
    }
}
