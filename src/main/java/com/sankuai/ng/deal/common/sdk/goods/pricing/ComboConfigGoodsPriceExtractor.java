/*
 * Step of buildComboPriceConfigs: apply casts its argument to GoodsItem and passes getComboItems()
 * to com.annimon.stream.p.b; one stateless shared instance serves every call.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.GoodsItem;

final class ComboConfigGoodsPriceExtractor implements com.annimon.stream.function.q {
    private final static ComboConfigGoodsPriceExtractor INSTANCE = new ComboConfigGoodsPriceExtractor();

    private ComboConfigGoodsPriceExtractor() {
    }

    public static com.annimon.stream.function.q instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        GoodsItem goodsItem = (GoodsItem) item;
        return com.annimon.stream.p.b(goodsItem.getComboItems());
    }
}
