/*
 * Stateless singleton filter with the same test as ServingGoodsPredicate, GoodsHelper.isTemp;
 * getNormalGoods uses it, so normal goods are temp goods without a discount.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class OrderGoodsPredicate implements Predicate {
    private static final OrderGoodsPredicate INSTANCE = new OrderGoodsPredicate();

    private OrderGoodsPredicate() {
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
