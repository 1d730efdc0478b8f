/*
 * 一次在线支付结果查询的过程数据：订单、待查的支付流水、支付 SDK 的答复，以及是否支付异常、是否重新发起支付。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * Plain mutable holder with no validation; references start null and both flags start false until
 * set.
 */
public class PayQueryEntity {

    private Order order;
    private OrderPay orderPay;
    /**
     * Null until the caller stores the SDK's answer.
     */
    private OnlinePaySdkParam sdkResult;
    /**
     * Starts false, so a fresh entity reads as no exception and no repay.
     */
    private boolean payException;
    /**
     * Independent of payException; nothing here keeps the two flags consistent.
     */
    private boolean repay;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public OrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    public OnlinePaySdkParam getSdkResult() {
        return sdkResult;
    }

    public void setSdkResult(OnlinePaySdkParam sdkResult) {
        this.sdkResult = sdkResult;
    }

    public boolean isPayException() {
        return payException;
    }

    public void setPayException(boolean payException) {
        this.payException = payException;
    }

    public boolean isRepay() {
        return repay;
    }

    public void setRepay(boolean repay) {
        this.repay = repay;
    }
}
