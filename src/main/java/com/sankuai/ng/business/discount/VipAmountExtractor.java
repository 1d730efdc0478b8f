/*
 * Stateless singleton that maps a discount to its amount, so buildVipInfos can sum a VIP group.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class VipAmountExtractor implements ToLongFunction<OrderDiscount> {
    private static final VipAmountExtractor INSTANCE = new VipAmountExtractor();

    private VipAmountExtractor() {
    }

    public static ToLongFunction<OrderDiscount> getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(OrderDiscount aLong) {
        // Returns the amount unchanged; the summing happens in the caller's stream.
        return aLong.getDiscountAmount();
    }
}
