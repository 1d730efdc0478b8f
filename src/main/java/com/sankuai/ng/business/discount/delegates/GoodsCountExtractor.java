/*
 * A shared, stateless ToIntFunction that returns a CartItem's count, so item quantities can be
 * summed in streams with one reused instance.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

/**
 * 商品项计数提取器
 */
final class GoodsCountExtractor implements ToIntFunction<CartItem> {
    private static final GoodsCountExtractor INSTANCE = new GoodsCountExtractor();

    private GoodsCountExtractor() {
    }

    public static ToIntFunction<CartItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(CartItem item) {
        return item.getCount();
    }
}
