/*
 * Converts an OrderDiscountCampaignConfig to an OrderDiscountCampaign. The discount rate is copied
 * directly, and the goods limit is converted through ConfigConverter.convert with a
 * GoodsLimitConverter.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.OrderDiscountCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;

public final class OrderDiscountCampaignConverter implements Converter {

    /**
     * Created once per instance and reused by every toCampaign call on it.
     */
    private GoodsLimitConverter goodsLimitConverter = new GoodsLimitConverter();

    @Override
    public Object convert(final Object o) {
        return toCampaign((OrderDiscountCampaignConfig) o);
    }

    public final OrderDiscountCampaign toCampaign(final OrderDiscountCampaignConfig src) {
        final OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        campaign.setDiscountRate(src.getDiscountRate());
        campaign.setGoodsLimit(ConfigConverter.convert(src.getGoodsLimit(), goodsLimitConverter));
        return campaign;
    }
}
