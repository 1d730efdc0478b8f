/*
 * Converts a side-dish SkuRef into a SkuPriceConfig with its skuId and price configs;
 * SideSpuPriceConfigConverter calls it for each side sku of a group.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;

public class SideSkuPriceConfigConverter implements Converter {
    public static final SideSkuPriceConfigConverter INSTANCE = new SideSkuPriceConfigConverter();

    /**
     * 参见{@link #toSkuPriceConfig(SkuRef)}
     *
     * @return SkuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSkuPriceConfig((SkuRef) o);
    }

    public SkuPriceConfig toSkuPriceConfig(SkuRef sideSku) {
        SkuPriceConfig skuPriceConfig = new SkuPriceConfig();
        skuPriceConfig.setSkuId(sideSku.getSkuId());
        // createSideSkuPriceConfigs applies no time-price consumer, so the base categories are
        // kept.
        skuPriceConfig.setGoodsPriceConfigList(GoodsPriceHelper2.createSideSkuPriceConfigs(sideSku));
        return skuPriceConfig;
    }
}
