/*
 * 叫号订单有变化（新增、叫号、取餐、刷新）时发出的总线事件，界面收到后重新查询当前页。
 */
package com.sankuai.ng.business.callnumber.bean.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Carries no data, so receivers learn that something changed but not which order.
 */
public class OrdersChangedEvent implements RxEvent {
}
