/*
 * Helpers for the order flow: trade and payment serial numbers, a strike-order test, and a check
 * of how an overpaid order's change may be handled. changeCheck sorts each payment into one bucket
 * by kind. It then applies fixed rules in order and reports the first that matches: debtor
 * payments block, cashier or other payments absorb the change, member payments block, and
 * group-buy payments force a group checkout. getCrmBlockResult fills in the member-payment block
 * for it. Every method is static and shares no state.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class OrderUtils {

    /**
     * 生成交易单号
     * @return 交易单号
     */
    public static String generateTradeNo() {
        // Joins the POI id padded to 10 digits, the DateUtils.getTime() text and a random 0–999
        // padded to 3 digits; e.g. POI 1234 and random 7 give "0000001234" + time + "007".
        return String.format("%010d", MasterPosContext.getPoiId()) + DateUtils.getTime()
                + String.format("%03d", new Random().nextInt(1000));
    }

    /**
     * 生成支付流水单号
     * @return 支付流水单号
     */
    public static String generatePayNo() {
        return UUIDUtil.randomUUID();
    }

    /**
     * Amounts are in fen. The change is allPayedFen minus needPayFen as passed in, and
     * totalPayList only splits the paid amount by kind. A block-pay-type list is set only with the
     * BLOCK code.
     */
    public static OrderChangeCheckResult changeCheck(List<OrderPay> totalPayList, long needPayFen, long allPayedFen) {
        OrderChangeCheckResult orderChangeCheckResult = new OrderChangeCheckResult();
        // An empty pay list ends the check with NO_NEED_CHANGE before any amounts are compared.
        if(CollectionUtils.isEmpty(totalPayList)) {
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
            return orderChangeCheckResult;
        }

        // 1、计算找零金额
        long changePay = allPayedFen - needPayFen;
        // An exact payment or an underpayment gives zero or less here, and nothing more is
        // checked.
        if (changePay <= 0) {
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
            return orderChangeCheckResult;
        }

        // 2、计算各支付类型的金额
        long otherVoucherPay = 0;
        long crmStorePay = 0;
        long crmPointPay = 0;
        long debtorPay = 0;
        long cashierPay = 0;
        long otherPay = 0;
        long mtdpGroupPay = 0;
        for (OrderPay pay : totalPayList) {
            long scrPay = OrderPayUtils.getPayed(pay);
            // Pay type is tested before detail type, so a voucher or coupon detail counts as a
            // voucher only when none of the four pay types above matched.
            if (ObjectsUtil.safeEquals(pay.getPayType(), PayMethodTypeEnum.DEBTOR_PAY.getCode())) {
                // 挂账
                debtorPay += scrPay;
            } else if (ObjectsUtil.safeEquals(pay.getPayType(), PayMethodTypeEnum.CASHIER.getCode())) {
                // 收银机
                cashierPay += scrPay;
            } else if (ObjectsUtil.safeEquals(pay.getPayType(), PayMethodTypeEnum.CRM_STORE_PAY.getCode())) {
                // 储值
                crmStorePay += scrPay;
            } else if (ObjectsUtil.safeEquals(pay.getPayType(), PayMethodTypeEnum.CRM_POINT_PAY.getCode())) {
                // 会员积分
                crmPointPay += scrPay;
            } else if (!ObjectsUtil.safeEquals(pay.getPayDetailType(), PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) &&
                    !ObjectsUtil.safeEquals(pay.getPayDetailType(), PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) &&
                    !ObjectsUtil.safeEquals(pay.getPayDetailType(), PayDetailTypeEnum.COUPON_CASH.getType()) &&
                    !ObjectsUtil.safeEquals(pay.getPayDetailType(), PayDetailTypeEnum.COUPON_DISH.getType())) {
                // Group-buy payments with a voucher or coupon detail type were already counted as
                // vouchers.
                if (ObjectsUtil.safeEquals(pay.getPayType(), PayMethodTypeEnum.MTDP_GROUP.getCode())) {
                    // 团购
                    mtdpGroupPay += scrPay;
                } else {
                    // 其他支付
                    otherPay += scrPay;
                }
            } else {
                // 抵用券、优惠券
                otherVoucherPay += scrPay;
            }
        }

        // 3、处理优惠券
        needPayFen = needPayFen - otherVoucherPay;
        // needPayFen, now reduced by vouchers and coupons, matters only to the member rule below,
        // while changePay keeps its earlier value.
        long crmPay = crmStorePay + crmPointPay;

        // 4、判断是否需要找零
        if (debtorPay > 0) {
            // 有挂账不允许找零修改
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
            // Any debtor payment blocks before cashier, member or group-buy amounts are
            // considered.
            orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.DEBTOR_PAY.getCode()));
            return orderChangeCheckResult;
        }


        // Change is taken from cashier first, then from cashier plus other; e.g. change 50 with
        // cashier 30 and other 40 fails 30 ≥ 50, passes 70 ≥ 50, and gives OTHER_PAY_CHANGE.
        if (cashierPay > 0 || otherPay > 0) {
            // 4-1、有收银机|其他支付，按照支付方式依次抵消
            // 判断收银机是否足够
            if (cashierPay >= changePay) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.CASH_CHANGE.getCode());
                return orderChangeCheckResult;
            }
            // 收银机+其他支付是否足够
            if (cashierPay + otherPay >= changePay) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode());
                return orderChangeCheckResult;
            }
            // 再次判断会员是否足够
            if (crmPay > 0) {
                // A threshold of 0 lists every member payment kind with a positive amount.
                getCrmBlockResult(orderChangeCheckResult, crmStorePay, crmPointPay, 0);
                return orderChangeCheckResult;
            }

            // 判断团购
            if (mtdpGroupPay > 0) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.GROUP_CHECKOUT.getCode());
                return orderChangeCheckResult;
            }
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
            return orderChangeCheckResult;

        }
        // Members block here only when stored value plus points cover the voucher-reduced amount
        // due; e.g. need 100, paid 150, vouchers 30 give change 50 and due 70, and stored value
        // 120 is listed since 120 > 70.
        if (crmPay > 0 && crmPay >= needPayFen) {
            // 4-2、无收银机|其他支付，但是会员支付足够的
            getCrmBlockResult(orderChangeCheckResult, crmStorePay, crmPointPay, needPayFen);
            return orderChangeCheckResult;
        }
        if (mtdpGroupPay > 0) {
            // e.g. change 50 with group-buy 40 needs nothing, and with group-buy 80 it needs a
            // group checkout.
            if (changePay >= mtdpGroupPay) {
                // 找零金额不小于团购支付
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
                return orderChangeCheckResult;
            }
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.GROUP_CHECKOUT.getCode());
            return orderChangeCheckResult;
        }

        // 4-3、其余情况--->无需找零修改
        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
        return orderChangeCheckResult;
    }

    /**
     * Lists each member payment kind whose amount alone exceeds needPayFen; the test is strict, so
     * equal amounts are not listed. If neither kind qualifies alone, the combined
     * stored-value-plus-points code is used, so the list is never empty.
     */
    private static void getCrmBlockResult(OrderChangeCheckResult orderChangeCheckResult, long crmStorePay, long crmPointPay, long needPayFen) {
        List<Integer> blockTypeList = new ArrayList<>();
        if (crmStorePay > needPayFen) {
            blockTypeList.add(OrderChangeCheckBlockPayTypeEnum.CRM_STORE_PAY.getCode());
        }
        if (crmPointPay > needPayFen) {
            blockTypeList.add(OrderChangeCheckBlockPayTypeEnum.CRM_POINT_PAY.getCode());
        }
        if (CollectionUtils.isEmpty(blockTypeList)) {
            blockTypeList.add(OrderChangeCheckBlockPayTypeEnum.CRM_STORE_POINT_PAY.getCode());
        }
        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
        orderChangeCheckResult.setBlockPayTypeList(blockTypeList);
    }

    /**
     * 是否是反结订单
     * @param orderBase 基础订单
     * @return boolean
     */
    public static boolean isStrikeOrder(OrderBase orderBase) {
        return orderBase.getStrikeCount() > 0;
    }
}
