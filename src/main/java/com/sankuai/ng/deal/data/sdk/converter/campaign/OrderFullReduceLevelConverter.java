/*
 * Converts one OrderFullReduceLevelConfig to a nested OrderFullReduceCampaign.OrderFullReduceLevel
 * that holds its threshold and reduce value.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullReduceLevelConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;

final class OrderFullReduceLevelConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toLevel((OrderFullReduceLevelConfig) o);
    }

    /**
     * Package-private; it is reached through OrderFullReduceCampaignConverter, which passes it to
     * ConfigConverter.convertList for the level list.
     */
    public final OrderFullReduceCampaign.OrderFullReduceLevel toLevel(final OrderFullReduceLevelConfig src) {
        final OrderFullReduceCampaign.OrderFullReduceLevel level = new OrderFullReduceCampaign.OrderFullReduceLevel();
        level.setThreshold(src.getThreshold());
        level.setReduceValue(src.getReduceValue());
        return level;
    }
}
