/*
 * 本地服务 RESERVATION_ORDER（预订单变更）推送的数据：预订单号；isAdded 由 ReservationMessageHandler
 * 按自身的 added 写入后随 RESERVATION_ORDER_CHANGE 事件发出
 */
package com.sankuai.ng.deal.common.sdk.message.handler.bean;

public class ReservationMessageData {

    public String orderId;

    public boolean isAdded;
}
