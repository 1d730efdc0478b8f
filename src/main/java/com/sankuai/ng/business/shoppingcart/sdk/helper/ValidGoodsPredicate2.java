/*
 * Stateless singleton filter used by getGoodsStream: a goods is kept only if it is non-null, not
 * an inner dish, and either temp or ordered according to GoodsHelper. Everything else, null
 * entries included, is dropped.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ValidGoodsPredicate2 implements Predicate {
    private static final ValidGoodsPredicate2 INSTANCE = new ValidGoodsPredicate2();

    private ValidGoodsPredicate2() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return goods != null && !goods.isInnerDish() && (GoodsHelper.isTemp(goods) || GoodsHelper.isOrdered(goods));
    }
}
