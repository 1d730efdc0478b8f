/*
 * Stateless stream filter that casts each element to IGoods and matches it when it is missing
 * (CollectionUtils3.isEmpty). It has the same test as ValidGoodsPredicate and is also served
 * through one shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ValidGoodsFilter implements Predicate {
    private static final ValidGoodsFilter INSTANCE = new ValidGoodsFilter();

    private ValidGoodsFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return CollectionUtils3.isEmpty((IGoods) obj);
    }
}
