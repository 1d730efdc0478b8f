/*
 * A stateless ToLongFunction that casts each value to OrderDiscount and returns
 * PadCheckoutPresenter.getDiscountAmountValue for it. INSTANCE can be shared, and any other input
 * type throws ClassCastException.
 */
package com.sankuai.ng.checkout.pad;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class OrderDiscountAmountFunction implements ToLongFunction {
    public static final OrderDiscountAmountFunction INSTANCE = new OrderDiscountAmountFunction();

    public OrderDiscountAmountFunction() {
    }

    @Override
    public long applyAsLong(Object value) {
        return PadCheckoutPresenter.getDiscountAmountValue((OrderDiscount) value);
    }
}
