/*
 * A CartItem predicate bound to one goods id at creation, matching through
 * BaseDiscountDelegate.isGoodsMatch; unlike the singletons beside it, create builds a new instance
 * for each id.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

final class GoodsIdPredicate implements Predicate<CartItem> {
    private final long goodsId;

    private GoodsIdPredicate(long goodsId) {
        this.goodsId = goodsId;
    }

    public static Predicate<CartItem> create(long goodsId) {
        return new GoodsIdPredicate(goodsId);
    }

    @Override
    public boolean test(CartItem item) {
        return BaseDiscountDelegate.isGoodsMatch(goodsId, item);
    }
}
