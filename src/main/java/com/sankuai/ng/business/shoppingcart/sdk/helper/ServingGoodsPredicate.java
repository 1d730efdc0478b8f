/*
 * Stateless singleton filter keeping goods that GoodsHelper.isTemp accepts; getDiscountGoods
 * applies it before the discount check. It has no null check of its own.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ServingGoodsPredicate implements Predicate {
    private static final ServingGoodsPredicate INSTANCE = new ServingGoodsPredicate();

    private ServingGoodsPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return GoodsHelper.isTemp(goods);
    }
}
