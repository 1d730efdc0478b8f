/*
 * A stateless, shared mapper that casts each stream element to OrderDiscount and returns its
 * amount as a long through OrderDiscountBlock.getDiscountAmount.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class DiscountAmountMapper implements ToLongFunction {
    public static final DiscountAmountMapper INSTANCE = new DiscountAmountMapper();

    @Override
    public long applyAsLong(Object value) {
        return OrderDiscountBlock.getDiscountAmount((OrderDiscount) value);
    }
}
