/*
 * A stateless, shared predicate that casts each stream element to OrderDiscount and delegates to
 * MemberDiscountBlock.isMemberDiscount.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class MemberDiscountFilter implements Predicate {
    public static final MemberDiscountFilter INSTANCE = new MemberDiscountFilter();

    @Override
    public boolean test(Object value) {
        return MemberDiscountBlock.isMemberDiscount((OrderDiscount) value);
    }
}
