/*
 * Builds the requests and records exchanged with the member card service when an order is paid by
 * card balance, points or coupons, and checks that a set of pay records leaves no member payment
 * outstanding. vipPayReqToCrmPrePayReq turns the chosen balance, point and coupon items into a
 * pre-pay request, using the order's coupon discounts to raise each coupon's amount.
 * paymentToOrderPayDO turns one returned payment into a new unpaid pay record. buildCrmPayBillReq
 * passes settled pays through handleOrderPay and adds coupon discounts to build a bill request.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPrePayReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayment;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class OrderVipHelper {

    /**
     * Keys of the JSON extra map written on a pay record (deposit, gift, point count, receipt
     * flag), and the key read from a discount's extra map, where tradeNo holds the member payment
     * id.
     */
    public static final String DEPOSITMONEY = "depositMoney";
    public static final String GIFTMONEY = "giftMoney";
    public static final String POINTNUM = "pointNum";
    public static final String COUPONID = "couponId";
    public static final String RECEIPTFLAG = "receiptFlag";
    public static final String TRADENO = "tradeNo";

    /**
     * One pay item is added per member pay item in list order, then one per coupon. orderId and
     * cardId identify the order and the card.
     */
    public static CrmPrePayReq vipPayReqToCrmPrePayReq(Order order, List<VipPayItem> vipItems, List<CouponItem> couponItems, Long amount, Long cardId) {
        CrmPrePayReq req = new CrmPrePayReq();
        req.setOrderId(order.getOrderId());
        req.setCardId(cardId);
        List<CrmPrePayReq.PayItem> payItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(vipItems)) {
            for (VipPayItem item : vipItems) {
               CrmPrePayReq.PayItem payItem = new CrmPrePayReq.PayItem();
                // A balance item sends its paid amount as total. A point item sends the money
                // value as pointActMoney and the point count as total. Items of any other type are
                // still added, with no fields set.
                if (ObjectsUtil.safeEquals(item.getType(), OrderVipPayTypeEnum.BALANCE.getCode())) {
                    payItem.setPayType(item.getType());
                    payItem.setTotal(item.getPayed());
                }
                if (ObjectsUtil.safeEquals(item.getType(), OrderVipPayTypeEnum.POINT.getCode())) {
                    payItem.setPayType(item.getType());
                    payItem.setPointActMoney(item.getPayed());
                    payItem.setTotal(item.getPointNum());
                }
                payItems.add(payItem);
            }
        }
        if (CollectionUtils.isNotEmpty(couponItems)) {
            // The coupon discount sum is computed once for all chosen coupons, so every coupon
            // request gets the same amount. For example, amount 5000 and matching discounts of 800
            // and 400 give 6200 for each coupon. Both parts go through intValue, and the coupon
            // type string must parse as an integer or parseInt throws.
            Long discountAmount = caculateDiscountAmount(couponItems, order.getDiscounts());
            for (CouponItem item : couponItems) {
                CrmPrePayReq.PayItem payItem = new CrmPrePayReq.PayItem();
                payItem.setPayType(OrderVipPayTypeEnum.COUPON.getCode());
                CrmPrePayReq.CouponReq couponReq = new CrmPrePayReq.CouponReq();
                couponReq.setAmount(amount.intValue() + discountAmount.intValue());
                couponReq.setType(Integer.parseInt(item.getType()));
                couponReq.setCouponId(item.getCouponId());
                couponReq.setCertifyPrice(item.getCertifyPrice());
                payItem.setCouponReq(couponReq);
                payItems.add(payItem);
            }
        }
        req.setPayItems(payItems);
        return req;
    }

    /**
     * Sums the discount amounts of coupon-mode discounts whose parsed detail names a coupon id
     * among the chosen coupons, compared as strings. A discount whose detail parses to null is
     * skipped, and a null or empty discount list gives 0.
     */
    private static Long caculateDiscountAmount(List<CouponItem> couponItems, List<OrderDiscount> discounts) {
        List<String> couponIds = extraCouponIds(couponItems);
        Long total = 0L;
        if (CollectionUtils.isNotEmpty(discounts)) {
             for (OrderDiscount discount : discounts) {
                 if (ObjectsUtil.safeEquals(discount.getMode(), DiscountMode.COUPON.getValue())) {
                     CouponDetail detail = GsonUtil.json2T(discount.getDetail(), CouponDetail.class);
                     if (detail != null) {
                         if (couponIds.contains(String.valueOf(detail.getCouponInfo().getCouponId()))) {
                             total +=discount.getDiscountAmount();
                         }
                     }
                 }
             }
        }
        return total;
    }

    /**
     * Collects the coupon ids in list order. A null or empty list gives an empty list, so the
     * contains check above is false for every discount.
     */
    private static List<String> extraCouponIds(List<CouponItem> couponItems) {
        List<String>  couponIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(couponItems)) {
            return couponIds;
        }
        for (CouponItem item : couponItems) {
            couponIds.add(item.getCouponId());
        }
        return couponIds;
    }

    /**
     * Builds a new UNPAID pay record of type PAY with a freshly generated pay number, the member
     * payment id as trade number and a modify time equal to its creation time. The receipt flag is
     * always written to the extra JSON.
     */
    public static OrderPayDO paymentToOrderPayDO(String orderId, CrmPayment payment, Integer receiptFlag, String operatorName, Integer operatorId) {
        OrderPayDO opdo = new OrderPayDO();
        opdo.setOrderId(orderId);
        opdo.setPayNo(OrderUtils.generatePayNo());
        opdo.setStatus(OrderPayStatusEnum.UNPAID.getStatus());
        opdo.setTradeNo(payment.getId().toString());
        opdo.setType(OrderPayTypeEnum.PAY.getCode());
        opdo.setOperator(String.valueOf(operatorId));
        opdo.setOperatorName(operatorName);
        opdo.setCreatedTime(DateUtils.getTime());
        opdo.setModifyTime(opdo.getCreatedTime());
        Map map = new HashMap();
        map.put(RECEIPTFLAG, receiptFlag);
        // A point payment records its money value as paid and its point count in the extra map. A
        // balance payment records its total as paid, plus its deposit and gift parts. Any other
        // type leaves paid and pay type unset.
        if (ObjectsUtil.safeEquals(payment.getType(), OrderVipPayTypeEnum.POINT.getCode())) {
             opdo.setPayed(payment.getPointActMoney());
             opdo.setPayType(PayMethodTypeEnum.CRM_POINT_PAY.getCode());
             opdo.setPayTypeName(PayMethodTypeEnum.CRM_POINT_PAY.getDescription());
             map.put(POINTNUM, payment.getTotal());
        }
        if (ObjectsUtil.safeEquals(payment.getType(), OrderVipPayTypeEnum.BALANCE.getCode())) {
            opdo.setPayed(payment.getTotal());
            opdo.setPayType(PayMethodTypeEnum.CRM_STORE_PAY.getCode());
            opdo.setPayTypeName(PayMethodTypeEnum.CRM_STORE_PAY.getDescription());
            map.put(DEPOSITMONEY, payment.getDepositMoney());
            map.put(GIFTMONEY, payment.getGiftMoney());
        }
        opdo.setExtra(GsonUtil.t2Json(map));
        return opdo;
    }

    /**
     * Card id and begin time come from the order base. Settled member payments and coupon
     * discounts both feed paymentIds, while payInfos lists the non-point pays with their amounts.
     * The order amount and paid amount are sent as order money and receive money.
     */
    public static CrmPayBillReq buildCrmPayBillReq(Order order) {
        CrmPayBillReq req = new CrmPayBillReq();
        req.setCardId(order.getBase().getVipCardId());
        req.setOrderId(order.getOrderId());
        req.setBeginTime(order.getBase().getCreatedTime());
        List<Long> paymentIds = new ArrayList<>();
        ArrayList<CrmPayInfo> payInfos = new ArrayList<>();
        List<OrderPay> validPays = OrderPayUtils.filterInvalidOrderPay(order.getPays());
        if (CollectionUtils.isNotEmpty(validPays)) {
            for (OrderPay pay : validPays) {
                handleOrderPay(pay, paymentIds, payInfos);
            }
        }
        // Each coupon-mode discount must carry a numeric tradeNo string in its extra JSON; a
        // missing or non-numeric value makes the Long constructor throw.
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                if (ObjectsUtil.safeEquals(DiscountMode.COUPON.getValue(), discount.getMode())) {
                    String tradeNo = (String) GsonUtil.json2T(discount.getExtra(), Map.class).get(TRADENO);
                    paymentIds.add(new Long(tradeNo));
                }
            }
        }
        req.setPaymentIds(paymentIds);
        req.setPays(payInfos);
        req.setOrderMoney(order.getBase().getAmount());
        req.setReceiveMoney(order.getBase().getPayed());
        return req;
    }

    private static void handleOrderPay(OrderPay pay, List<Long> paymentIds, List<CrmPayInfo> payInfos) {
        // Pays that are refunding, unpaid or paying are ignored. Any other status, including one
        // that getByStatus does not recognize, is handled.
        OrderPayStatusEnum byStatus = OrderPayStatusEnum.getByStatus(pay.getStatus());
        if (ObjectsUtil.safeEquals(byStatus, OrderPayStatusEnum.REFUNDING) || ObjectsUtil.safeEquals(byStatus, OrderPayStatusEnum.UNPAID) || ObjectsUtil.safeEquals(byStatus, OrderPayStatusEnum.PAYING)) {
        } else {
            // A point pay only adds its trade number as a payment id. Every other pay becomes a
            // pay info entry, and a CHANGE record is negated, e.g. change of 200 is sent as -200.
            // Store-balance pays are also added as payment ids, so they appear in both lists.
            if (ObjectsUtil.safeEquals(PayMethodTypeEnum.CRM_POINT_PAY.getCode(), pay.getPayType())) {
                    paymentIds.add(new Long(pay.getTradeNo()));
            } else {
                CrmPayInfo info = new CrmPayInfo();
                info.setPayType(pay.getPayType());
                if (ObjectsUtil.safeEquals(pay.getType(), OrderPayTypeEnum.CHANGE.getCode())) {
                    info.setAmount(-pay.getPayed());
                } else {
                    info.setAmount(pay.getPayed());
                }
                info.setPayMethodName(pay.getPayTypeName());
                payInfos.add(info);
                if (ObjectsUtil.safeEquals(PayMethodTypeEnum.CRM_STORE_PAY.getCode(), pay.getPayType())) {
                    paymentIds.add(new Long(pay.getTradeNo()));
                }
            }
        }
    }

    /**
     * Throws at the first record that is still paying or refunding. Otherwise it sums PAID amounts
     * minus CANCEL amounts and throws if the result is above zero: PAID 1000 with CANCEL 1000
     * passes, while PAID 1000 alone throws. Records of other statuses are ignored, and a null or
     * empty list passes.
     */
    public static void checkBalanceOrPoint(List<OrderPayDO> opdos) {
        if (CollectionUtils.isEmpty(opdos)) {
            return;
        }
        long balance = 0;
        for (OrderPayDO opdo : opdos) {
            if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAYING.getStatus()) || ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.REFUNDING.getStatus())) {
                throw new RmsException(ExceptionCode.ORDER_ASSET_IS_NOT_NULL);
            }
            if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAID.getStatus())) {
                balance+=opdo.getPayed();
            }
            balance = ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.CANCEL.getStatus()) ? balance-opdo.getPayed() : balance;
        }
        if (balance > 0) {
            throw new RmsException(ExceptionCode.ORDER_ASSET_IS_NOT_NULL);
        }
    }
}
