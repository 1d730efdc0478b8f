/*
 * Converts one MenuSku inside an SPU into a SkuPriceConfig holding its skuId and price configs;
 * SpuPriceConfigConverter calls it for each sku.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.MenuSku;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;

public class SkuInSpuPriceConfigConverter implements Converter {
    public static final SkuInSpuPriceConfigConverter INSTANCE = new SkuInSpuPriceConfigConverter();

    /**
     * 参见{@link #toSkuPriceConfig(MenuSku)}
     *
     * @return SkuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSkuPriceConfig((MenuSku) o);
    }

    public SkuPriceConfig toSkuPriceConfig(MenuSku spuGoodsSku) {
        SkuPriceConfig skuPriceConfig = new SkuPriceConfig();
        skuPriceConfig.setSkuId(spuGoodsSku.getSkuId());
        // This path goes through createSpuSkuPriceConfigs, so the configs carry the time-price
        // category, unlike those from GoodsSkuPriceConfigConverter and
        // SideSkuPriceConfigConverter.
        skuPriceConfig.setGoodsPriceConfigList(GoodsPriceHelper2.createSpuSkuPriceConfigs(spuGoodsSku));
        return skuPriceConfig;
    }
}
