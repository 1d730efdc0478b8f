/*
 * C 扫 B（顾客扫码）支付结果推送的数据：订单号及本次已支付金额（分）。
 */
package com.sankuai.ng.deal.common.sdk.message.handler.bean;

public class CSBMessageBean {

    private String orderId;

    /**
     * Boxed Long that stays null unless set. Unboxing a null value throws a NullPointerException.
     */
    private Long payed;

    public String getOrderId() {
        return orderId;
    }

    public Long getPayed() {
        return payed;
    }
}
