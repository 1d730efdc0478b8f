/*
 * 点餐/结账模块内部事件的类型：本地服务推送的订单、桌台、支付、外卖、库存与菜品消息（OrderMessageHandler 按消息类型映射）
 * 以及端上自己发出的订单变化，经事件总线通知各界面刷新。
 */
package com.sankuai.ng.deal.common.events;

/**
 * Event codes are positional. Inserting or reordering a constant shifts the code of every later
 * constant and breaks code matching on the KMP side, so new types belong at the end.
 */
public enum EventTypeEnum {
    /** 订单更新（下单、划菜、转台、存单） */
    UPDATE,
    ORDER_PLACED,
    CHECK_OUT,
    CANCEL_ORDER,
    ORDER_CHARGE_BACK,
    ORDER_MERGE,
    ORDER_TABLE_UNION,
    ORDER_THIRD_VIP_LOGIN,
    DISCOUNT_CHANGED,
    SERVICE_FEE_CHANGE,
    GOODS_CHANGED,
    KDS_STRIKE_INFO_CHANGE,
    TABLE_STATUS_CHANGED,
    RESERVATION_ORDER_CHANGE,
    /** 支付 */
    ORDER_PAY_CHANGED,
    ORDER_PAY_C_SCAN_B_RESULT,
    ONLINE_PAY,
    ONLINE_PAY_REFUND,
    /** 外卖 */
    ORDER_WM_NEW,
    ORDER_WM_CANCEL,
    ORDER_WM_REFUND,
    ORDER_WM_AUTO_CONFIRM,
    /** 库存、估清与菜单 */
    STOCK,
    REAL_STOCK,
    SHOP_SALE_PLAN_CHANGED,
    MENU_SALETIME_CHANGE;

    /**
     * 事件码：KMP 一侧按码（而非枚举）匹配宿主事件，码即枚举序号
     */
    public int getEventCode() {
        // Ordinals start at 0: UPDATE is 0, ORDER_PLACED is 1, CHECK_OUT is 2, and so on in
        // declaration order.
        return ordinal();
    }
}
