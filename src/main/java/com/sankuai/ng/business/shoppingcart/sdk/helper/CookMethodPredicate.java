/*
 * Predicate that asks GoodsPriceUtils2 whether a selected id is valid for a fixed goods id and
 * method id.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;

final class CookMethodPredicate implements Predicate<Long> {
    private final long goodsId;
    private final long methodId;

    private CookMethodPredicate(long _goodsId, long _methodid) {
        goodsId = _goodsId;
        // checkCookMethods passes its group id as methodId, so each test checks one selection
        // against that goods and group.
        methodId = _methodid;
    }

    public static Predicate<Long> of(long goodsId, long methodId) {
        return new CookMethodPredicate(goodsId, methodId);
    }

    @Override
    public boolean test(Long selectId) {
        return GoodsPriceUtils2.isCookMethodValid(goodsId, methodId, selectId);
    }
}
