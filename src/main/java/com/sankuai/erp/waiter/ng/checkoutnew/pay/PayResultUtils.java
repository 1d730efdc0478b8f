/*
 * Forwards checkout-page calls to PayHelper: nearly every method passes its arguments unchanged.
 * The building, filtering, merging and query-state logic for pay lists all live in PayHelper.
 * getResultCode, getPayResultStatus and getPayStatus return the same value, and so do getTradeNos
 * and getUnpaidIds. Only getUnrefundedIds computes a result here, gathering refunding trade
 * numbers from the order's member coupon discounts and from its stored-value and point pays.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.erp.waiter.ng.checkoutnew.ng.CouponAdapter;
import com.sankuai.erp.waiter.ng.member.utils.MemberDiscountUtils;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结账页的收款流水工具：流水列表、过滤、合并展示、券列表、支付查询结果与会员交易号，均为 PayHelper 的同一处理；
 * 另给出会员券、储值、积分中「退款中」的交易号。
 */
public final class PayResultUtils {

    private PayResultUtils() {
    }

    /**
     * 按支付类型过滤收款流水
     */
    public interface PayTypeFilter extends PayHelper.PayTypeFilter {
    }

    public static long calculatePayed(OrderBase orderBase) {
        return PayHelper.getPayed(orderBase);
    }

    /**
     * 全部收款流水（含支付中的扫码流水）
     */
    public static List<OrderPayBean> getOrderPayBeans(OrderTO orderTO) {
        return PayHelper.getAllPayBeans(orderTO);
    }

    /**
     * 页面展示的收款流水
     */
    public static List<OrderPayBean> toPayBeans(OrderTO orderTO) {
        return PayHelper.getPayBeans(orderTO);
    }

    public static List<OrderPayBean> groupPayBeans(List<OrderPayBean> orderPayBeans) {
        return PayHelper.mergeGroupPurchasePays(orderPayBeans);
    }

    public static List<OrderPayBean> mergeForDisplay(List<OrderPayBean> orderPayBeans) {
        return PayHelper.mergeVoucherPays(orderPayBeans);
    }

    /**
     * 支付中的流水
     */
    public static List<OrderPayBean> filterPays(List<OrderPayBean> orderPayBeans, PayTypeFilter filter) {
        return PayHelper.filterPayingPayBeans(orderPayBeans, filter);
    }

    /**
     * 有退款中退款的流水
     */
    public static List<OrderPayBean> filterRefunds(List<OrderPayBean> orderPayBeans, PayTypeFilter filter) {
        return PayHelper.filterRefundingPayBeans(orderPayBeans, filter);
    }

    public static List<CouponAdapter.CouponItem2> toCouponItems(Order order) {
        return PayHelper.getCouponItems(order);
    }

    public static String getPayName(OrderPay orderPay) {
        return PayHelper.getPayName(orderPay);
    }

    /**
     * @return 1 支付中，2 已支付，3 部分支付，4 支付失败
     */
    public static int getResultCode(PayQueryResp payQueryResp) {
        return PayHelper.getQueryResultState(payQueryResp);
    }

    /**
     * Same value as getResultCode.
     */
    public static int getPayResultStatus(PayQueryResp payQueryResp) {
        return getResultCode(payQueryResp);
    }

    /**
     * Same value as getResultCode.
     */
    public static int getPayStatus(PayQueryResp payQueryResp) {
        return getResultCode(payQueryResp);
    }

    /**
     * 会员券、储值、积分中「支付中」的交易号
     */
    public static List<String> getTradeNos(Order order) {
        return PayHelper.getMemberPayingTradeNos(order);
    }

    public static List<String> getUnpaidIds(Order order) {
        // Returns the same paying trade numbers as getTradeNos.
        return getTradeNos(order);
    }

    /**
     * 会员券、储值、积分中「退款中」的交易号（同 getTradeNos 的取法）
     */
    @NonNull
    public static List<String> getUnrefundedIds(Order order) {
        // A null order yields a new empty list rather than null, in line with @NonNull.
        List<String> result = new ArrayList<>();
        if (order == null) {
            return result;
        }
        for (OrderDiscount orderDiscount : MemberDiscountUtils.getCouponDiscounts(order)) {
            // Only refunding discounts that carry extra JSON are read, and the trade number is
            // that JSON's "tradeNo" key. Extra {"tradeNo":"T1"} adds "T1"; a map without the key,
            // or with an empty value, adds nothing.
            if (orderDiscount.status == OrderDiscountStatusEnum.REFUNDING.getStatus()
                    && !TextUtils.isEmpty(orderDiscount.getExtra())) {
                HashMap<String, String> extra = JsonUtils.fromJson(orderDiscount.getExtra(), HashMap.class);
                String tradeNo = extra.get("tradeNo");
                if (!TextUtils.isEmpty(tradeNo)) {
                    result.add(tradeNo);
                }
            }
        }
        // Coupon trade numbers found above are still returned when the order has no pays.
        if (order.pays == null) {
            return result;
        }
        for (OrderPay orderPay : order.pays) {
            // Stored-value and point pays in REFUNDING status add their trade number exactly as
            // stored on the pay, after any coupon numbers.
            if ((orderPay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                    || orderPay.getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId())
                    && orderPay.status == OrderPayStatusEnum.REFUNDING.getStatus()) {
                result.add(orderPay.getTradeNo());
            }
        }
        return result;
    }
}
