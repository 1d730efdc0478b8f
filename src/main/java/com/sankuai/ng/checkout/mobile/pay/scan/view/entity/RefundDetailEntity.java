/*
 * 撤销前查询退款状态的过程数据：支付流水号、退款流水号、支付流水、查到的状态，以及是否查询异常。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * Mutable holder: its numbers are Strings, status is boxed, and exception starts false.
 */
public class RefundDetailEntity {

    /**
     * Kept as String, unlike the long refund number in CancelResultEntity.
     */
    private String tradeNo;
    private String refundNo;
    private OrderPay orderPay;
    /**
     * Boxed so that null can stand for no status yet; unboxing it into an int while it is null
     * throws NullPointerException.
     */
    private Integer status;
    /**
     * Starts false; the caller sets it.
     */
    private boolean exception;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public OrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isException() {
        return exception;
    }

    public void setException(boolean exception) {
        this.exception = exception;
    }
}
