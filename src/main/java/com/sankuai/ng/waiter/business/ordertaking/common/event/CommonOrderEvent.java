/*
 * 扫码点餐订单被接单或拒单后发出，待办列表据此刷新。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

/**
 * Carries no fields; receiving an instance is the whole signal to refresh.
 */
public class CommonOrderEvent {
}
