/*
 * Lists the search fields for order lookup, each with a label, an input hint and two integer
 * codes: one for takeout searches and one for in-store searches. Codes are not unique across
 * constants; three order-number types share waimaiCode 1, for instance. No reverse lookup from
 * code to constant exists here.
 */
package com.sankuai.ng.business.order.constants.enums;

/**
 * 订单搜索类型
 */
public enum OrderQueryType {

    /**
     * 综合搜索
     */
    ALL_WAIMAI("关键字", "订单号/流水号/手机号", -1, 1),

    /**
     * Combined and refund searches use codes of opposite sign in the two contexts. For example,
     * ALL_INSTORE_REFUND is -11 for takeout and 11 for in-store.
     */
    ALL_INSTORE("关键字", "订单号/桌牌号/流水号/会员", -1, 1),
    ALL_INSTORE_REFUND("关键字", "退单号/桌号", -11, 11),
    ALL_WAIMAI_REFUND("关键字", "退单号/平台流水号", -12, 12),
    /**
     * 外卖订单号
     */
    WAIMAI_ORDER_NO("外卖订单号", "请输入外卖订单尾号", 1, 1),
    /**
     * 订单号
     */
    SELF_WAIMAI_ORDER_NO("订单号", "请输入订单尾号", 1, 1),
    /**
     * 订单号
     */
    INSTORE_ORDER_NO("订单号", "请输入订单尾号", 1, 2),
    /**
     * 收银订单号
     */
    POS_ORDER_NO("收银订单号", "请输入收银订单尾号", 2, 2),
    /**
     * 桌号
     */
    TABLE_NO("桌号", "请输入桌号", 3, 3),
    /**
     * 餐牌号
     */
    DISH_NO("餐牌号", "请输入餐牌号", 4, 4),
    /**
     * 流水号
     */
    FLOW_NO("流水号", "请输入流水号", 5, 5),
    /**
     * 会员手机号
     */
    VIP_PHONE("会员手机号", "请输入手机尾号", 6, 6),
    /**
     * 会员卡号
     */
    VIP_CARD("会员卡号", "请输入会员卡号尾号", 7, 7),
    /**
     * 会员姓名
     */
    VIP_NAME("会员姓名", "请输入会员姓名", 8, 8),
    /**
     * 菜品
     */
    WAIMAI_GOODS("菜品", "请输入菜品名称", 9, 9),
    /**
     * 菜品
     */
    INSTORE_GOODS("菜品", "请输入菜品名称/助记码", 9, 9),
    /**
     * 收餐人电话
     */
    CUSTOMER_PHONE("收餐人电话", "请输入收餐人电话", 10, 10),

    /**
     * 电话
     */
    SELF_CUSTOMER_PHONE("电话", "请输入电话", 10, 10),
    /**
     * 退单号
     */
    REFUND_ORDER_NO("退单号", "请输入退单号", 13, -13),

    /**
     * 平台流水号
     */
    REFUND_FLOW_NO("平台流水号", "请输入平台流水号", 14, -14);
    private String name;

    private int instoreCode;

    private int waimaiCode;

    private String hint;

    /**
     * Arguments come as waimaiCode then instoreCode, the reverse of the field order, and new
     * constants must follow this order. TABLE_NO(…, 3, 3) hides the difference, but
     * REFUND_ORDER_NO passes 13 as waimaiCode and -13 as instoreCode.
     */
    OrderQueryType(String name, String hint, int waimaiCode, int instoreCode) {
        this.name = name;
        this.instoreCode = instoreCode;
        this.waimaiCode = waimaiCode;
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public int getInstoreCode() {
        return instoreCode;
    }

    public int getWaimaiCode() {
        return waimaiCode;
    }

}
