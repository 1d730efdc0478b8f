/*
 * Stateless stream filter that casts each element to IGoods and matches it when it is missing
 * (CollectionUtils3.isEmpty), so filterNot drops goods that were not found. One shared instance
 * serves every caller, because it holds no state.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ValidGoodsPredicate implements Predicate {
    private static final ValidGoodsPredicate INSTANCE = new ValidGoodsPredicate();

    private ValidGoodsPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return CollectionUtils3.isEmpty((IGoods) obj);
    }
}
