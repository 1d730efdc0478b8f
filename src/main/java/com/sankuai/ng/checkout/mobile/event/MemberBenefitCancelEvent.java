/*
 * 撤销会员权益的事件：支付前确认撤销订单上的会员权益时经 RxBus 发出，随后重新载入订单。
 */
package com.sankuai.ng.checkout.mobile.event;

public class MemberBenefitCancelEvent {
}
