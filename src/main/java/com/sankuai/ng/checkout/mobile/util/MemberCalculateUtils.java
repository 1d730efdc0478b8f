/*
 * Derives member-related totals and flags from an order by scanning its discount and pay lists,
 * and never changes the order. The three discount getters share one filter that picks entries by
 * discount mode and skips the placed-invalid status; the total adds the VIP, pay and coupon sums.
 * The pay getters net the CRM point and CRM stored-value pay types by adding paid records and
 * subtracting cancelled ones. The boolean checks look for VIP-mode discounts of given member
 * discount types, or for live non-CRM pays. Every method returns zero or false for a null order or
 * an empty list.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;

public final class MemberCalculateUtils {

    public static final String LOG_TAG = "MemberCalculateUtils";

    private MemberCalculateUtils() {
    }

    /**
     * 获取总优惠
     * 公式：会员 + 支付优惠 + 优惠券
     */
    public static long getTotalDiscountAmount(Order order) {
        // Each part rescans the discount list on its own, so valid entries of VIP 300, pay 100 and
        // coupon 50 give 450.
        return getVipDiscountAmount(order) + getPayDiscountAmount(order) + getCouponDiscountAmount(order);
    }

    /**
     * 获取vip优惠
     */
    public static long getVipDiscountAmount(Order order) {
        return sumDiscountByMode(order, DiscountMode.VIP.getValue());
    }

    public static long getPayDiscountAmount(Order order) {
        return sumDiscountByMode(order, DiscountMode.PAY.getValue());
    }

    public static long getCouponDiscountAmount(Order order) {
        return sumDiscountByMode(order, DiscountMode.COUPON.getValue());
    }

    /**
     * Returns 0 for a null order or an empty discount list. Otherwise it adds getDiscountAmount of
     * every entry whose mode equals the argument and whose status is not placed-invalid, so
     * entries in every other status count.
     */
    private static long sumDiscountByMode(Order order, int mode) {
        long sum = 0L;

        if (order == null) {
            return sum;
        }

        List<OrderDiscount> list = order.getDiscounts();
        if (CollectionUtils2.isEmpty(list)) {
            return sum;
        }

        for (OrderDiscount orderDiscount : list) {
            if (orderDiscount.getMode() != mode) {
                continue;
            }
            // Placed-invalid discounts stay in the list but are left out of the sum.
            if (orderDiscount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                continue;
            }
            sum += orderDiscount.getDiscountAmount();
        }

        Logger2.info(LOG_TAG, "[method = getOrderDiscount] return:", sum);
        return sum;
    }

    /**
     * Nets CRM point pays: a paid record adds its payed amount, a cancelled one subtracts it, and
     * records in any other status are ignored. For example, paid 500 plus cancelled 200 yields
     * 300. Null entries in the list are skipped.
     */
    public static long getMemberPointPay(Order order) {
        long sum = 0L;
        Logger2.info(LOG_TAG, "[method = getMemberPointPay] ");
        if (order == null) {
            Logger2.info(LOG_TAG, "[method = getMemberPointPay] return 0");
            return sum;
        }
        List<OrderPay> orderPayList = order.getPays();
        if (CollectionUtils2.isEmpty(orderPayList)) {
            Logger2.info(LOG_TAG, "[method = getMemberPointPay] return:" + sum);
            return sum;
        }
        for (OrderPay orderPay : orderPayList) {
            if (orderPay == null || orderPay.getPayType() != PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
                continue;
            }
            if (orderPay.getStatus() == OrderPayStatusEnum.PAID.getStatus()) {
                sum += orderPay.getPayed();
            }
            if (orderPay.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                sum -= orderPay.getPayed();
            }
        }
        Logger2.info(LOG_TAG, "[method = getMemberPointPay] return:" + sum);
        return sum;
    }

    /**
     * Uses the same netting as getMemberPointPay, but for the CRM stored-value pay type. A null
     * order returns 0 without the closing log line.
     */
    public static long getMemberBalancePay(Order order) {
        long sum = 0L;
        Logger2.info(LOG_TAG, "[method = getMemberBalancePay] ");
        if (order == null) {
            return sum;
        }
        List<OrderPay> orderPayList = order.getPays();
        if (CollectionUtils2.isEmpty(orderPayList)) {
            Logger2.info(LOG_TAG, "[method = getMemberBalancePay] return " + sum);
            return sum;
        }
        for (OrderPay orderPay : orderPayList) {
            if (orderPay == null) {
                continue;
            }
            if (orderPay.getPayType() != PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                continue;
            }
            if (orderPay.getStatus() == OrderPayStatusEnum.PAID.getStatus()) {
                sum += orderPay.getPayed();
            }
            if (orderPay.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                sum -= orderPay.getPayed();
            }
        }
        Logger2.info(LOG_TAG, "[method = getMemberBalancePay] return " + sum);
        return sum;
    }

    /**
     * 会员总支付金额
     */
    public static long getMemberPayTotal(Order order) {
        // The point sum and the balance sum are each computed and logged on their own, so the pay
        // list is read twice.
        return getMemberPointPay(order) + getMemberBalancePay(order);
    }

    /**
     * 整单须用会员余额和积分支付的规则下，订单有会员支付又有非会员支付（不满足规则）
     */
    public static boolean isFullBalanceAndPointsPay(Order order) {
        return getMemberPayTotal(order) > 0 && hasNonMemberPay(order);
    }

    /**
     * 是否包含非会员支付记录
     */
    public static boolean hasNonMemberPay(Order order) {
        // Returns true at the first pay record that PayHelper.isCrmPayType rejects and whose
        // status is paid, paying or refunding. Records in any other status don't count. A null
        // order or an empty pay list gives false.
        if (order == null || CollectionUtils2.isEmpty(order.getPays())) {
            return false;
        }
        List<OrderPay> orderPayList = order.getPays();
        for (int i = 0; i < orderPayList.size(); i++) {
            OrderPay orderPay = orderPayList.get(i);
            if (!PayHelper.isCrmPayType(orderPay.getPayType())) {
                if (orderPay.getStatus() == OrderPayStatusEnum.PAID.getStatus()
                        || orderPay.getStatus() == OrderPayStatusEnum.PAYING.getStatus()
                        || orderPay.getStatus() == OrderPayStatusEnum.REFUNDING.getStatus()) {
                    Logger2.warn(LOG_TAG, "包含非会员支付:{}", orderPay);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 存在会员优惠优惠
     * <p>支持订单级、商品级优惠</p>
     */
    public static boolean hasAnyMemberDiscount(Order order) {
        //订单级优惠
        return hasOrderLevelMemberDiscount(order)
                //会员折扣
                || hasMemberRateDiscount(order)
                //会员价
                || hasMemberPriceDiscount(order);
    }

    /**
     * 是否存在订单级会员优惠
     */
    public static boolean hasOrderLevelMemberDiscount(Order order) {
        // Only VIP-mode entries count. Any of the order discount, order multi discount or goods
        // discount member types gives true, whatever the entry's status.
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return false;
        }

        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            if (orderDiscount.getMode() != DiscountMode.VIP.getValue()) {
                continue;
            }

            if (orderDiscount.getType() == MemberDiscountType.ORDER_DISCOUNT.getValue()
                    || orderDiscount.getType() == MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue()
                    || orderDiscount.getType() == MemberDiscountType.GOODS_DISCOUNT.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在会员折扣
     */
    public static boolean hasMemberRateDiscount(Order order) {
        // Matches only the DISCOUNT member type among VIP-mode entries and does not check the
        // status.
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return false;
        }

        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            if (orderDiscount.getMode() != DiscountMode.VIP.getValue()) {
                continue;
            }

            if (orderDiscount.getType() == MemberDiscountType.DISCOUNT.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在会员价
     */
    public static boolean hasMemberPriceDiscount(Order order) {
        // Matches only the MEMBER_PRICE member type among VIP-mode entries and does not check the
        // status.
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return false;
        }

        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            if (orderDiscount.getMode() != DiscountMode.VIP.getValue()) {
                continue;
            }

            if (orderDiscount.getType() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在有效的会员优惠
     *
     * @return 订单的会员优惠数据中存在有效数据则返回true
     */
    public static boolean hasValidVipDiscount(Order order) {
        // Returns true at the first VIP-mode entry that is not in the placed-invalid status,
        // whatever its type. Unlike the three type checks above, it looks at status.
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return false;
        }

        for (OrderDiscount orderDiscount : order.getDiscounts()) {

            if (orderDiscount.getMode() != DiscountMode.VIP.getValue()) {
                continue;
            }
            if (orderDiscount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                continue;
            }
            return true;
        }

        return false;
    }
}
