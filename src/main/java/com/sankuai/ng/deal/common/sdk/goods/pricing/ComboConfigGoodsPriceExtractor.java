/*
 * Step of buildComboPriceConfigs: apply casts its argument to GoodsMenu and passes getCombos()
 * to Stream.of; one stateless shared instance serves every call.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.GoodsMenu;

final class ComboConfigGoodsPriceExtractor implements com.annimon.stream.function.Function {
    private final static ComboConfigGoodsPriceExtractor INSTANCE = new ComboConfigGoodsPriceExtractor();

    private ComboConfigGoodsPriceExtractor() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        GoodsMenu goodsItem = (GoodsMenu) item;
        return com.annimon.stream.Stream.ofNullable(goodsItem.getCombos());
    }
}
