/*
 * Its test method casts the value to SpuTimeStatus and returns BasePickChecker.isNotAfterStopSale for
 * it; input of another type fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;

class SpuTimePredicate implements Predicate {

    public static final SpuTimePredicate INSTANCE = new SpuTimePredicate();

    public SpuTimePredicate() {
    }

    @Override
    public boolean test(Object value) {
        return BasePickChecker.isNotAfterStopSale((SpuTimeStatus) value);
    }

}
