/*
 * Builds a CampaignGoodsLimit from a GoodsLimitConfig. The scope is copied as is, and the goods
 * list goes through one CampaignBatchGoodsConverter that is created with this converter and reused
 * on every call.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.GoodsLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;

final class GoodsLimitConverter implements Converter<GoodsLimitConfig, CampaignGoodsLimit> {

    /**
     * 每个层级的转换规则
     */
    private CampaignBatchGoodsConverter goodsItemConverter;

    public GoodsLimitConverter() {
        goodsItemConverter = new CampaignBatchGoodsConverter();

    }

    /**
     * 用于Obj，List传参转换
     */
    @Override
    public CampaignGoodsLimit convert(GoodsLimitConfig config) {
        return convertGoodsLimit(config);
    }

    /**
     * config must be non-null, since it is dereferenced at once. Only scope and goods list are
     * carried over.
     */
    public final CampaignGoodsLimit convertGoodsLimit(GoodsLimitConfig config) {
        CampaignGoodsLimit campaignGoodsLimit = new CampaignGoodsLimit();
        campaignGoodsLimit.setScope(config.getScope());

        campaignGoodsLimit.setGoodsList(ConfigConverter.convert(config.getGoodsList(), goodsItemConverter));
        return campaignGoodsLimit;
    }

}
