/*
 * 第三方会员资产的判断：第三方会员储值、第三方积分抵现支付为三方会员资产；订单用了这类支付，或用了第三方会员券（优惠方式为券、类型为第三方会员券且未失效），即有三方会员优惠或支付。
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import java.util.List;

public class ThirdVIPUtil {

    /**
     * Returns false for a null pay, and true only for the two third-party payment type codes.
     */
    public static boolean isThirdVIPAssert(OrderPay pay) {
        return pay != null && (pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_STORE_PAY.getCode()
                || pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_POINT_PAY.getCode());
    }

    /**
     * A null list gives false. The loop returns at the first matching pay, and null entries simply
     * fail the check.
     */
    public static boolean hasThirdVIPAssert(List<OrderPay> pays) {
        if (pays == null) {
            return false;
        }
        for (OrderPay pay : pays) {
            if (isThirdVIPAssert(pay)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pays are checked first, so an order with a third-party stored-value pay returns true without
     * looking at its discounts.
     */
    public static boolean hasThirdVIPCouponOrAssert(Order order) {
        if (order == null) {
            return false;
        }
        if (hasThirdVIPAssert(order.getPays())) {
            return true;
        }
        if (order.getDiscounts() == null) {
            return false;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            // All three conditions must hold: coupon mode, third-member coupon type, and a status
            // other than PLACE_INVALID. For example, a third-member coupon already marked
            // PLACE_INVALID does not count, and a null discount is skipped.
            if (discount != null && discount.getMode() == DiscountMode.COUPON.getValue()
                    && discount.getType() == CouponType.THIRD_MEMBER.getValue()
                    && discount.getStatus() != OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                return true;
            }
        }
        return false;
    }
}
