/*
 * 订单上的会员卡信息刷新后经 RxBus 投递的事件，页面据此重新加载订单。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Has no fields. The class itself is the signal, so listeners react to its type alone.
 */
public class MemberUpdatedEvent implements RxEvent {
}
