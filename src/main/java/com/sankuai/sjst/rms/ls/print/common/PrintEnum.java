/*
 * Maps each print action to the receipt types from ReceiptEnum that the action produces; actions
 * include placing an order, paying, returning dishes, takeout state changes and shift handover. A
 * caller picks the action and walks getReceipts() to learn which receipts to build. One action can
 * yield several receipts, and actions can share one: ORDER_PAY and ORDER_INFO both produce the
 * payment receipt. The @TypeDoc annotation attaches a description of the type for the service
 * catalog.
 */
package com.sankuai.sjst.rms.ls.print.common;

import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

/**
 * 打印动作
 *
 */
@TypeDoc(description = "打印动作")
public enum PrintEnum {
    ORDER_ADD("下单", new ReceiptEnum[] {ReceiptEnum.ORDER_KITCHEN, ReceiptEnum.ORDER_TAG, ReceiptEnum.ORDER_TAKE}),
    /**
     * Has the same receipts as ORDER_ADD minus ORDER_KITCHEN, so skipping the kitchen ticket is
     * chosen by picking this constant rather than by a flag.
     */
    ORDER_ADD_NO_KITCHEN("下单，不打印制作单", new ReceiptEnum[] {ReceiptEnum.ORDER_TAG, ReceiptEnum.ORDER_TAKE}),
    ORDER_PAY("结账", new ReceiptEnum[] {ReceiptEnum.ORDER_PAY}),
    ORDER_PREPAY("预结账", new ReceiptEnum[] {ReceiptEnum.ORDER_PREPAY}),
    ORDER_INFO("打印小票", new ReceiptEnum[] {ReceiptEnum.ORDER_PAY}),
    ORDER_REMOVE("退菜", new ReceiptEnum[] {ReceiptEnum.ORDER_REMOVE}),
    ORDER_UNPACK("取消打包", new ReceiptEnum[] {ReceiptEnum.ORDER_REMOVE}),
    ORDER_URGE("催菜", new ReceiptEnum[] {ReceiptEnum.ORDER_URGE}),
    ORDER_SERVING("起菜", new ReceiptEnum[] {ReceiptEnum.ORDER_SERVING}),
    ORDER_EXCHANGE_DISHES("转菜", new ReceiptEnum[] {ReceiptEnum.ORDER_EXCHANGE_DISHES}),
    ORDER_EXCHANGE_TABLE("转台", new ReceiptEnum[] {ReceiptEnum.ORDER_EXCHANGE_TABLE}),
    ORDER_PAY_VIP("结账打印会员", new ReceiptEnum[] {ReceiptEnum.VIP_INFO}),
    TAKEOUT_ORDER("接单", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_CUSTOMER, ReceiptEnum.TAKEOUT_KITCHEN, ReceiptEnum.TAKEOUT_AVOID_MISSING, ReceiptEnum.TAKEOUT_TAG}),
    /**
     * Unlike TAKEOUT_ORDER, this action lists TAKEOUT_URGE in place of TAKEOUT_KITCHEN.
     */
    TAKEOUT_DELIVERY_PENDING("待配送", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_CUSTOMER, ReceiptEnum.TAKEOUT_URGE, ReceiptEnum.TAKEOUT_AVOID_MISSING, ReceiptEnum.TAKEOUT_TAG}),
    TAKEOUT_DELIVERY("配送中", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_CUSTOMER, ReceiptEnum.TAKEOUT_AVOID_MISSING, ReceiptEnum.TAKEOUT_TAG}),
    /**
     * Shares its display name with ORDER_REMOVE, so compare the constants, not getName(), to tell
     * dine-in and takeout returns apart.
     */
    TAKEOUT_REMOVE("退菜", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_REMOVE}),
    TAKEOUT_INVALID("无效订单", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_REMOVE, ReceiptEnum.TAKEOUT_AVOID_MISSING}),
    TAKEOUT_COMPLETE("已完成", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_CUSTOMER}),
    TAKEOUT_REFUND_AGREE("外卖退款-同意", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_REMOVE, ReceiptEnum.TAKEOUT_AVOID_MISSING}),
    TAKEOUT_REFUND_REFUSE("外卖退款-拒绝", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_BUSINESS, ReceiptEnum.TAKEOUT_REMOVE}),
    TAKEOUT_URGE("外卖催菜", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_URGE}),
    TAKEOUT_INVOICE("外卖开发票", new ReceiptEnum[] {ReceiptEnum.TAKEOUT_CUSTOMER}),
    ROTA_SHIFT("交班", new ReceiptEnum[] {ReceiptEnum.ROTA_SHIFT}),
    ;

    /**
     * 名称
     */
    private String name;
    /**
     * 小票类型枚举
     */
    private ReceiptEnum[] receipts;

    PrintEnum(String name, ReceiptEnum[] receipts) {
        this.name = name;
        this.receipts = receipts;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so writing into it changes that action's receipts for every
     * later caller.
     */
    public ReceiptEnum[] getReceipts() {
        return receipts;
    }
}
