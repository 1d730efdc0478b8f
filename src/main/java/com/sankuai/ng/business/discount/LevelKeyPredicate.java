/*
 * Predicate over IGoods answered by CustomDiscountHelper.hasLevelKey. The single shared instance
 * carries no state of its own between calls.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class LevelKeyPredicate implements Predicate<IGoods> {

    private static final LevelKeyPredicate INSTANCE = new LevelKeyPredicate();

    private LevelKeyPredicate() {
    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoods goods) {
        return CustomDiscountHelper.hasLevelKey(goods);
    }
}
