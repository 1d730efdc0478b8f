/*
 * Builds an OrderFullReduceCampaign from its config. Levels are converted with an
 * OrderFullReduceLevelConverter via ConfigConverter.convertList, the repeatable flag is copied, and
 * the goods limit is converted with a GoodsLimitConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderFullReduceCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;

public final class OrderFullReduceCampaignConverter implements Converter {

    private OrderFullReduceLevelConverter levelConverter = new OrderFullReduceLevelConverter();
    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderFullReduceCampaignConfig) o);
    }

    public final OrderFullReduceCampaign toCampaign(final OrderFullReduceCampaignConfig src) {
        final OrderFullReduceCampaign campaign = new OrderFullReduceCampaign();
        // The config's levels go to setFullReduceLevels, not to an element rule list as in the
        // other full campaigns.
        campaign.setFullReduceLevels(ConfigConverter.convertList(src.getLevels(), levelConverter));
        campaign.setRepeatable(src.getRepeatable());
        campaign.setGoodsLimit(ConfigConverter.convert(src.getGoodsLimit(), goodsLimitConverter));
        return campaign;
    }
}
