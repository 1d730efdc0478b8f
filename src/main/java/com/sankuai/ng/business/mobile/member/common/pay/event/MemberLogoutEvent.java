/*
 * 订单上的会员被登出（如重复绑定时）后在 RxBus 上发出的事件。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class MemberLogoutEvent implements RxEvent {
}
