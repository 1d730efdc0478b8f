/*
 * 端上的自定义优惠类型（订单优惠的 subModeValue）：赠菜、菜品/订单自定义折扣、免单、菜品/订单减免、服务费折扣/减免；
 * 码值与优惠计算的 calculatorv2.custom.CustomType 一致，不认识的码为 UNKNOWN。
 */
package com.sankuai.ng.consants.enums.campain;

public enum CustomType {
    /**
     * UNKNOWN has code 0 and an empty title, so a label built from getTitle is blank for
     * unrecognised codes.
     */
    UNKNOWN(0, ""),
    GOODS_PRESENT(1, "赠菜"),
    GOODS_CUSTOM(2, "菜品自定义折扣"),
    ORDER_FREE(3, "免单"),
    ORDER_CUSTOM(4, "订单自定义折扣"),
    GOODS_REDUCE(5, "菜品减免"),
    ORDER_REDUCE(6, "订单减免"),
    SERVICE_FEE_CUSTOM(7, "服务费折扣"),
    SERVICE_FEE_REDUCE(8, "服务费减免");

    private final int value;

    private final String title;

    CustomType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This overloads Enum.valueOf(String) and never returns null; for example, 5 gives
     * GOODS_REDUCE, and 9 or -1 give UNKNOWN.
     */
    public static CustomType valueOf(int value) {
        for (CustomType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
