/*
 * Singleton ToLongFunction that casts the item to OrderDiscount and returns
 * DiscountModuleServiceImpl.getDiscountAmount for it, giving each value summed into the total in
 * buildDiscountTip.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class DiscountAmountFunction implements ToLongFunction {
    public static final DiscountAmountFunction INSTANCE = new DiscountAmountFunction();

    public DiscountAmountFunction() {
    }

    @Override
    public long applyAsLong(Object value) {
        return DiscountModuleServiceImpl.getDiscountAmount((OrderDiscount) value);
    }
}
