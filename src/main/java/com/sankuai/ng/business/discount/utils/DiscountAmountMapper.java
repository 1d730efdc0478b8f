/*
 * Maps a discount number to the discount amount of the matching OrderDiscount in a fixed map.
 * calculateCustomReduces uses it when no per-goods split is made.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.Map;

final class DiscountAmountMapper implements ToLongFunction {
    private final Map<String, OrderDiscount> discountMap;

    private DiscountAmountMapper(Map<String, OrderDiscount> discountMap) {
        this.discountMap = discountMap;
    }

    public static ToLongFunction of(Map<String, OrderDiscount> discountMap) {
        return new DiscountAmountMapper(discountMap);
    }


    @Override
    public long applyAsLong(Object o) {
        String discountNo = (String) o;
        OrderDiscount orderDiscount = discountMap.get(discountNo);
        // An unknown number yields 0 instead of failing.
        return orderDiscount != null ? orderDiscount.getDiscountAmount() : 0;
    }
}
