/*
 * Stateless singleton function that maps a MenuSku to its skuId; PricingMenuSpuConverter uses it
 * to list an SPU's sku ids.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.MenuSku;

final class SkuIdExtractor implements Function {
    private static final SkuIdExtractor INSTANCE = new SkuIdExtractor();

    private SkuIdExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object spuGoodsSku) {
        return ((MenuSku) spuGoodsSku).getSkuId();
    }
}
