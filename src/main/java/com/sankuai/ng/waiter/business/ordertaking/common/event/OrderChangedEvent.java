/*
 * 扫码点餐订单有变化，已处理列表据此刷新。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

/**
 * Fieldless signal; it does not say which order changed.
 */
public class OrderChangedEvent {
}
