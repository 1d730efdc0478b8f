/*
 * Converts a GoodsConfig into a SpuPriceConfig by taking its spuId and running
 * GoodsSkuPriceConfigConverter over each of its skus through ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;

public class GoodsSpuPriceConfigConverter implements Converter {
    public static final GoodsSpuPriceConfigConverter INSTANCE = new GoodsSpuPriceConfigConverter();

    /**
     * 参见{@link #toSpuPriceConfig(GoodsConfig)}
     *
     * @return SpuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSpuPriceConfig((GoodsConfig) o);
    }

    public SpuPriceConfig toSpuPriceConfig(GoodsConfig goodsConfig) {
        SpuPriceConfig spuPriceConfig = new SpuPriceConfig();
        spuPriceConfig.setSpuId(goodsConfig.getSpuId());
        // The skus here are SkuInfo objects, so they take the plain SKU config path rather than
        // the MenuSku path with its time-price tagging.
        spuPriceConfig.setSkuPriceConfigList(ConfigConverter.convertList(goodsConfig.getSkus(), GoodsSkuPriceConfigConverter.INSTANCE));
        return spuPriceConfig;
    }
}
