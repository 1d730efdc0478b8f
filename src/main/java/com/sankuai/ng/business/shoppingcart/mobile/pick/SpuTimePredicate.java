/*
 * Its applyAsBoolean method casts the value to SpuTimeStatus and returns BasePickChecker.isNotAfterStopSale for
 * it; input of another type fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.ToBooleanFunction;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;

class SpuTimePredicate implements ToBooleanFunction {

    public static final SpuTimePredicate INSTANCE = new SpuTimePredicate();

    public SpuTimePredicate() {
    }

    @Override
    public boolean applyAsBoolean(Object value) {
        return BasePickChecker.isNotAfterStopSale((SpuTimeStatus) value);
    }

}
