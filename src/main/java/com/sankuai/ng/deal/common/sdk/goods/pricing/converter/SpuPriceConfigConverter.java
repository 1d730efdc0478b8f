/*
 * Converts a MenuSpu into a SpuPriceConfig whose sku list comes from running
 * SkuInSpuPriceConfigConverter over each of its MenuSkus through ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.MenuSpu;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;

public class SpuPriceConfigConverter implements Converter {
    public static final SpuPriceConfigConverter INSTANCE = new SpuPriceConfigConverter();

    /**
     * 参见{@link #toSpuPriceConfig(MenuSpu)}
     *
     * @return SpuPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toSpuPriceConfig((MenuSpu) o);
    }

    public SpuPriceConfig toSpuPriceConfig(MenuSpu spu) {
        SpuPriceConfig spuPriceConfig = new SpuPriceConfig();
        spuPriceConfig.setSpuId(spu.getSpuId());
        // The SPU level adds only the spuId; all price data and the time-price tagging come from
        // the per-sku converter.
        spuPriceConfig.setSkuPriceConfigList(ConfigConverter.convertList(spu.getSkus(), SkuInSpuPriceConfigConverter.INSTANCE));
        return spuPriceConfig;
    }
}
