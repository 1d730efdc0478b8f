/*
 * Adapts CustomDiscountHelper.isGoodsNotNull into a Predicate over IGoods for stream filtering. A
 * single stateless instance is handed out by getInstance, and the constructor is private.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsNotNullPredicate implements Predicate<IGoods> {

    private static final GoodsNotNullPredicate INSTANCE = new GoodsNotNullPredicate();

    private GoodsNotNullPredicate() {
    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoods goods) {
        return CustomDiscountHelper.isGoodsNotNull(goods);
    }
}
