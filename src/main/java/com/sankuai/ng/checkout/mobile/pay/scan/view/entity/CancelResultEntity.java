/*
 * 一次在线支付撤销的过程数据：要撤销的支付流水、金额、原因、云端给的退款流水号，以及撤销结果状态与提示。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * Plain mutable holder with no validation: object fields start null and numbers start at 0 until
 * the caller sets them.
 */
public class CancelResultEntity {

    /**
     * The pay entry being cancelled; the other fields describe one attempt against it.
     */
    private OrderPay orderPay;
    /**
     * Amount to cancel, a long like the other money values in this code.
     */
    private long money;
    private String reason;
    /**
     * A long here, while RefundDetailEntity keeps its numbers as String, so moving a value between
     * them needs a conversion.
     */
    private long refundTradeNo;
    /**
     * An int whose meaning is not fixed here; 0 until set.
     */
    private int status;
    /**
     * Prompt text for the result, null until set.
     */
    private String message;

    public OrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getRefundTradeNo() {
        return refundTradeNo;
    }

    public void setRefundTradeNo(long refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
