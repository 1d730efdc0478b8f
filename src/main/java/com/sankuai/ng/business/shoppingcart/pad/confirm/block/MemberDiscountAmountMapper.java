/*
 * A stateless, shared mapper that casts each stream element to OrderDiscount and returns its
 * amount as a long through MemberDiscountBlock.getDiscountAmount.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class MemberDiscountAmountMapper implements ToLongFunction {
    public static final MemberDiscountAmountMapper INSTANCE = new MemberDiscountAmountMapper();

    @Override
    public long applyAsLong(Object value) {
        return MemberDiscountBlock.getDiscountAmount((OrderDiscount) value);
    }
}
