/*
 * 被迫下线事件：连接本地服务页收到后记为已登出，再连一次
 */
package com.sankuai.ng.account.waiter.forceoff.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Carries no data; receivers react to the event type alone.
 */
public class ForceOffEvent implements RxEvent {
}
