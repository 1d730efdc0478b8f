/*
 * 订单金额小工具：订单上全部有效优惠（下单失效的除外）的优惠金额合计。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

public final class OrderUtils {

    private OrderUtils() {
    }

    public static long getDiscountAmount(Order order) {
        long sum = 0L;
        // No order or no discounts sums to 0.
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return sum;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            // Only PLACE_INVALID discounts are left out: discounts of 500 and 300 with the 300 one
            // PLACE_INVALID sum to 500.
            if (discount.getStatus() != OrderDiscountStatusEnum.PLACE_INVALID) {
                sum += discount.getDiscountAmount();
            }
        }
        return sum;
    }
}
