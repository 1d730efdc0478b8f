/*
 * Converts a SideGroup into a SpuPriceConfig by taking its spuId and running
 * SideSkuPriceConfigConverter over each of its side skus.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;

public class SideSpuPriceConfigConverter implements Converter {
    public static final SideSpuPriceConfigConverter INSTANCE = new SideSpuPriceConfigConverter();

    /**
     * 参见{@link #toSpuPriceConfig(SideGroup)}
     *
     * @return SpuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSpuPriceConfig((SideGroup) o);
    }

    public SpuPriceConfig toSpuPriceConfig(SideGroup sideGroup) {
        SpuPriceConfig spuPriceConfig = new SpuPriceConfig();
        spuPriceConfig.setSpuId(sideGroup.getSpuId());
        // The side group's spuId serves as the SPU id, and its side skus are given the same
        // SkuPriceConfig shape as a regular SPU's skus, so both kinds can be used as
        // SpuPriceConfig.
        spuPriceConfig.setSkuPriceConfigList(ConfigConverter.convertList(sideGroup.getSideSkus(), SideSkuPriceConfigConverter.INSTANCE));
        return spuPriceConfig;
    }
}
