/*
 * Stateless singleton that maps a discount to its discount number, so UnionGroupInfoMapper can
 * list a bucket's numbers.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class UnionDiscountNoExtractor implements Function<OrderDiscount, String> {
    private static final UnionDiscountNoExtractor INSTANCE = new UnionDiscountNoExtractor();

    private UnionDiscountNoExtractor() {
    }

    public static Function<OrderDiscount, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(OrderDiscount aTo) {
        // Returns the number as stored; list order follows the bucket's order.
        return aTo.getDisCountNo();
    }
}
