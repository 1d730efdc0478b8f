/*
 * Its applyAsBoolean method casts the value to GoodsSellStatusType and returns BasePickChecker.isOnSale for it;
 * the shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.ToBooleanFunction;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;

class SellStatusPredicate implements ToBooleanFunction {

    public static final SellStatusPredicate INSTANCE = new SellStatusPredicate();

    public SellStatusPredicate() {
    }

    @Override
    public boolean applyAsBoolean(Object value) {
        return BasePickChecker.isOnSale((GoodsSellStatusType) value);
    }

}
