/*
 * Enumerates the actions offered on an order, each with a display label. Print actions also hold
 * an OrderPrintEnum receipt kind in extra, and OrderPrintEnum.convertTakeoutAction compares extra
 * by identity to go from receipt kind to action. Labels are not unique: PRINT_BILL and
 * PRINT_REFUND share one, and NONE, ORDER_FILTER_DISMISS and CLICK_DETAIL_LOG are all empty. Only
 * the constant itself identifies an action.
 */
package com.sankuai.ng.business.order.constants.enums;

/**
 * 订单操作枚举
 */
public enum OperationEnum {
    /**
     * 空
     */
    NONE(""),
    /**
     * 查看母单
     */
    GO_TO_MAIN("查看母单"),

    /**
     * 去结账
     */
    CHECK_OUT("去结账"),

    /**
     * 开发票
     */
    DRAW_RECEIPT("开发票"),

    /**
     * 打印小票
     */
    PRINT_BILL("打印小票", OrderPrintEnum.CHECKOUT_BILL),

    /**
     * 反结账
     */
    STRIKE_BACK("反结账"),
    /**
     * 去接单
     */
    TAKE_ORDER("去接单"),

    /**
     * 去下单
     */
    CREATE_ORDER("去下单"),

    /**
     * 叫号
     */
    CALL_MEAL("叫号"),

    /**
     * 取餐
     */
    FETCH_MEAL("取餐"),
    /**
     * 订单过滤已关闭
     */
    ORDER_FILTER_DISMISS(""),

    /**
     * 补开发票
     */
    SUPPLY_RECEIPT("补开发票"),

    /**
     * 取消纸票标记
     */
    CANCEL_RECEIPT("取消纸票标记"),

    /**
     * 整单退
     */
    CHARGE_BACK("整单退"),
    /**
     * 打印退单单
     */
    PRINT_CHARGE_BACK("打印退单单"),
    /**
     * 继续退单
     */
    CHARGE_BACK_CONTINUE("继续退单"),
    /**
     * 重试退单
     */
    CHARGE_BACK_RETRY("重试退单"),

    /**
     * 退单确认
     */
    CHARGE_BACK_CONFIRM("退单确认"),


    /**
     * 快速退单
     */
    CHARGE_BACK_COMBINE("快速退单"),

    /**
     * 部分退菜
     */
    CHARGE_PART_BACK("部分退菜"),

    /**
     * 撤单
     */
    CANCEL_ORDER("撤单"),

    /**
     * 重试退单
     */
    RETRY_REFUND("重试退单"),

    /**
     * 退单
     */
    REFUND_ORDER("退单"),

    /**
     * 打印小票
     */
    PRINT_REFUND("打印小票"),
    /**
     * 打印客单
     */
    PRINT_CUSTOM_BILL("打印客单", OrderPrintEnum.CUSTOM_BILL),

    /**
     * 打印取餐单
     */
    PRINT_TAKE_BILL("打印取餐单", OrderPrintEnum.TAKE_OUT_ORDER),

    /**
     * 打印预结账单
     */
    PRINT_PRE_CHECKOUT_BILL("打印预结账单", OrderPrintEnum.PRE_CHECKOUT_BILL),

    /**
     * 打印制作单
     */
    PRODUCTION_BILL("打印制作单", OrderPrintEnum.PRODUCTION_ORDER),

    /**
     * 打印标签制作单
     */
    TAG_PRODUCTION_BILL("打印标签制作单", OrderPrintEnum.TAG_PRODUCTION_ORDER),

    /**
     * 打印顾客联
     */
    PRINT_TAKEOUT_CUSTOM_BILL("打印顾客联",OrderPrintEnum.TAKEOUT_CUSTOM_BILL),

    /**
     * 打印商家联
     */
    PRINT_TAKEOUT_STORE_BILL("打印商家联",OrderPrintEnum.TAKEOUT_STORE_BILL),

    /**
     * 打印后厨联
     */
    PRINT_TAKEOUT_KITCHEN_BILL("打印后厨联",OrderPrintEnum.TAKEOUT_KITCHEN_BILL),

    /**
     * 打印标签制作单
     */
    PRINT_TAKEOUT_TAG_BILL("打印标签制作单",OrderPrintEnum.TAKEOUT_TAG_PRODUCTION_BILL),

    /**
     * 点击单据详情
     */
    CLICK_DETAIL_LOG("");


    private String name;

    /**
     * Holds an OrderPrintEnum for actions built with the two-argument constructor and stays null
     * for all others. Its type is Object, so any reader must cast it.
     */
    private Object extra;

    /**
     * Leaves extra null, which convertTakeoutAction treats as having no receipt kind.
     */
    OperationEnum(String name) {
        this.name = name;
    }

    OperationEnum(String name, Object extra) {
        this.name = name;
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    public String getName() {
        // Returns an empty string instead of null, so callers can show the label directly.
        return name == null ? "" : name;
    }
}
