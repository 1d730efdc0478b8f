/*
 * Stateless singleton that maps goods to their UUID. getGoodsCounts uses it as the key mapper when
 * collecting into a map.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 菜品uuid，适用于stream.map
 */
final class UuidExtractor implements Function<IGoods, String> {
    private static final UuidExtractor INSTANCE = new UuidExtractor();

    private UuidExtractor() {

    }

    public static Function<IGoods, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(IGoods orderGoods) {
        return orderGoods.getUUID();
    }
}
