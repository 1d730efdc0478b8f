/*
 * Step of buildSpuPriceConfigs: apply casts its argument to GoodsItem and passes getSpuItems() to
 * com.annimon.stream.p.b; one stateless shared instance serves every call.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.GoodsItem;

final class SpuConfigGoodsPriceExtractor implements com.annimon.stream.function.q {
    private final static SpuConfigGoodsPriceExtractor INSTANCE = new SpuConfigGoodsPriceExtractor();

    private SpuConfigGoodsPriceExtractor() {
    }

    public static com.annimon.stream.function.q instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        GoodsItem goodsItem = (GoodsItem) item;
        return com.annimon.stream.p.b(goodsItem.getSpuItems());
    }
}
