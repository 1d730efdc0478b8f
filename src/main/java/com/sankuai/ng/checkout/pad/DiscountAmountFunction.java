/*
 * Maps an order discount to its long amount through PadCheckoutPresenter.getDiscountAmountOf, so
 * that showDiscountSummary can sum campaign and custom discounts in a stream.
 */
package com.sankuai.ng.checkout.pad;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class DiscountAmountFunction implements ToLongFunction<OrderDiscount> {
    public static final DiscountAmountFunction INSTANCE = new DiscountAmountFunction();

    public DiscountAmountFunction() {
    }

    @Override
    public long applyAsLong(OrderDiscount orderDiscount) {
        return PadCheckoutPresenter.getDiscountAmountOf(orderDiscount);
    }
}
