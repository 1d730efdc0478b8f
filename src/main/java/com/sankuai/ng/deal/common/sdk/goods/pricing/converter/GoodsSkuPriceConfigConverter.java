/*
 * Converts a SkuInfo into a SkuPriceConfig with its skuId and the configs from
 * createSkuPriceConfigs; GoodsSpuPriceConfigConverter calls it for each sku of a GoodsConfig.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;

public class GoodsSkuPriceConfigConverter implements Converter {
    public static final GoodsSkuPriceConfigConverter INSTANCE = new GoodsSkuPriceConfigConverter();

    /**
     * 参见{@link #toSkuPriceConfig(SkuInfo)}
     *
     * @return SkuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSkuPriceConfig((SkuInfo) o);
    }

    public SkuPriceConfig toSkuPriceConfig(SkuInfo goodsSku) {
        SkuPriceConfig skuPriceConfig = new SkuPriceConfig();
        skuPriceConfig.setSkuId(goodsSku.getSkuId());
        // This list gets no time-price step, unlike skus converted through
        // SkuInSpuPriceConfigConverter.
        skuPriceConfig.setGoodsPriceConfigList(GoodsPriceHelper2.createSkuPriceConfigs(goodsSku));
        return skuPriceConfig;
    }
}
