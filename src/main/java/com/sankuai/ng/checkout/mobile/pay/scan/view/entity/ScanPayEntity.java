/*
 * 一次扫码支付的过程数据：订单、向云端取到的支付流水号，以及支付 SDK 的支付答复（状态、失败原因等）。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * BScanCPresenter hands a fresh instance to fetchTradeNo, then reads getTradeNo for the pre-pay
 * request and getPayResult in onPayResult.
 */
public class ScanPayEntity {

    private Order order;
    /**
     * Boxed, so it stays null until set; even a null value goes into PayUnknownResultException.
     */
    private Long tradeNo;
    /**
     * When null, onPayResult counts it as UNPAID.
     */
    private OnlinePaySdkParam payResult;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(Long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public OnlinePaySdkParam getPayResult() {
        return payResult;
    }

    public void setPayResult(OnlinePaySdkParam payResult) {
        this.payResult = payResult;
    }
}
