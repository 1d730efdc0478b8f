/*
 * Pulls the coupon entries out of an order's discount list. Unless told to skip the check, it
 * keeps only coupons in STORAGE or PLACE status.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单优惠券
 *
 */
public final class OrderCouponDiscountUtils {

    private OrderCouponDiscountUtils() {
    }

    /**
     * 提取订单优惠条目中的优惠券
     * @param order 订单
     * @param skipStatus 为true时不校验优惠状态
     * @return 优惠券列表
     */
    public static List<OrderDiscount> getCouponDiscounts(Order order, boolean skipStatus) {
        // Stays null when the order is null or has no discounts, so callers must handle null as
        // well as an empty list. If every entry fails the filter, an empty list is returned.
        List<OrderDiscount> couponDiscounts = null;

        if (order != null) {
            List<OrderDiscount> orderDiscounts = order.getDiscounts();
            if (!CollectionUtils2.isEmpty(orderDiscounts)) {
                couponDiscounts = new ArrayList<>();
                // 获取优惠券
                for (OrderDiscount orderDiscount : orderDiscounts) {
                    // The mode must be COUPON in every case; skipStatus only lifts the status
                    // check. For example, a coupon in some other status is kept when skipStatus is
                    // true and dropped when it is false.
                    if (orderDiscount.mode == DiscountMode.COUPON.getValue() &&
                            (OrderDiscountStatusEnum.STORAGE.getStatus().equals(orderDiscount.getStatus()) ||
                                    OrderDiscountStatusEnum.PLACE.getStatus().equals(orderDiscount.getStatus()) ||
                                    skipStatus)) {
                        couponDiscounts.add(orderDiscount);
                    }
                }
            }
        }
        return couponDiscounts;
    }

}
