/*
 * Despite its name, apply yields an spu-level config: it casts its argument to SpuItem and calls
 * toSpuPriceConfig on the SpuPriceConfigConverter given to of; buildSpuPriceConfigs uses it with
 * SpuPriceConfigConverter.INSTANCE.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.MenuSpu;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.SpuPriceConfigConverter;

final class SkuPriceConfigConverter implements com.annimon.stream.function.Function {
    private final SpuPriceConfigConverter converter;

    private SkuPriceConfigConverter(SpuPriceConfigConverter converter) {
        this.converter = converter;
    }

    public static com.annimon.stream.function.Function of(SpuPriceConfigConverter converter) {
        return new SkuPriceConfigConverter(converter);
    }

    @Override
    public Object apply(Object value) {
        return converter.toSpuPriceConfig((MenuSpu) value);
    }
}
