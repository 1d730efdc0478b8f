/*
 * 会员核销的支付结果查到了（成功、失败或部分失败）时发出的 RxBus 事件，带上订单号，结账页据此刷新订单。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * The order id is the only field, so a subscriber must load the order itself to see the result.
 */
public class PayResultEvent implements RxEvent {

    public final String orderId;

    public PayResultEvent(String orderId) {
        this.orderId = orderId;
    }
}
