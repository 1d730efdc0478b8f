/*
 * Builds a PricingSku from a SkuInfo, with its spuId, its skuId and default sale and member prices
 * from createSkuGoodsPrices.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSku;

/**
 * There is no INSTANCE field, so callers must create an instance themselves.
 */
public class PricingSkuConverter implements Converter {
    /**
     * 参见{@link #toPricingSku(SkuInfo)}
     *
     * @return PricingSku
     */
    @Override
    public Object convert(Object o) {
        return toPricingSku((SkuInfo) o);
    }

    public PricingSku toPricingSku(SkuInfo skuInfo) {
        PricingSku sku = new PricingSku();
        sku.setSpuId(skuInfo.getSpuId());
        sku.setSkuId(skuInfo.getSkuId());
        sku.setDefaultGoodsPriceList(GoodsPriceHelper2.createSkuGoodsPrices(skuInfo));
        return sku;
    }
}
