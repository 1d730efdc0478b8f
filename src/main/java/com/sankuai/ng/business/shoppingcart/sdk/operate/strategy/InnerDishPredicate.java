/*
 * Stateless singleton Predicate that RetreatOperate uses in temp mode to test each packed
 * goods with GoodsHelper.canPlaceOrder. It holds no state, so one shared instance serves every
 * call.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 下单菜品的断言
 */
final class InnerDishPredicate implements com.annimon.stream.function.Predicate {
    private static final InnerDishPredicate INSTANCE = new InnerDishPredicate();

    private InnerDishPredicate() {

    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object goods) {
        // The cast requires every tested element to be an IGoods. Any other type throws
        // ClassCastException.
        return GoodsHelper.canPlaceOrder((IGoods) goods);
    }
}
