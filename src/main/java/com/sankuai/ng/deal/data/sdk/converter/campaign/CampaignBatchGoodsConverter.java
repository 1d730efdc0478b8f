/*
 * Maps a CampaignBatchGoodsConfig to a CampaignBatchGoods by copying the goods type and passing
 * the goods id list through ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.CampaignBatchGoodsConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignBatchGoods;

final class CampaignBatchGoodsConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        // The cast makes any other argument type throw ClassCastException; otherwise the untyped
        // convert gives the same result as toBatchGoods.
        return toBatchGoods((CampaignBatchGoodsConfig) o);
    }

    public final CampaignBatchGoods toBatchGoods(final CampaignBatchGoodsConfig src) {
        final CampaignBatchGoods batchGoods = new CampaignBatchGoods();
        batchGoods.setGoodsType(src.getGoodsType());
        batchGoods.setGoodsIdList(ConfigConverter.convertList(src.getGoodsIds()));
        return batchGoods;
    }
}
