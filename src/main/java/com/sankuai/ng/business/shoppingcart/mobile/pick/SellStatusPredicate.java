/*
 * Its test method casts the value to GoodsSellStatusType and returns BasePickChecker.isOnSale for it;
 * the shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;

class SellStatusPredicate implements Predicate {

    public static final SellStatusPredicate INSTANCE = new SellStatusPredicate();

    public SellStatusPredicate() {
    }

    @Override
    public boolean test(Object value) {
        return BasePickChecker.isOnSale((GoodsSellStatusType) value);
    }

}
