/*
 * Stateless singleton filter that keeps goods GoodsHelper.isTemp accepts; filterGoodsByUnion
 * starts from it before splitting goods by discounted union uuid.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ServingOrderGoodsPredicate implements Predicate {
    private static final ServingOrderGoodsPredicate INSTANCE = new ServingOrderGoodsPredicate();

    private ServingOrderGoodsPredicate() {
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
