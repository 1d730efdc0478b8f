/*
 * Predicate over IGoods that answers with CustomDiscountHelper.checkGoodsSuspend. It holds no
 * state, so getInstance always returns the same instance, built when the class loads.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsSuspendCheckPredicate implements Predicate<IGoods> {

    private static final GoodsSuspendCheckPredicate INSTANCE = new GoodsSuspendCheckPredicate();

    private GoodsSuspendCheckPredicate() {
    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoods goods) {
        return CustomDiscountHelper.checkGoodsSuspend(goods);
    }
}
