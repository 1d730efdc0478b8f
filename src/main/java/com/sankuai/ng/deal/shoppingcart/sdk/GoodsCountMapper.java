/*
 * Stateless shared ToIntFunction that maps each goods item to its getCount value, for streams that
 * need goods counts as ints.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsCountMapper implements ToIntFunction {
    private static final GoodsCountMapper INSTANCE = new GoodsCountMapper();

    private GoodsCountMapper() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object goods) {
        return ((IGoods)goods).getCount();
    }
}
