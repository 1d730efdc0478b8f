/*
 * 活动的执行时间口径：按应用优惠的时间、按商品下单时间、按结账时间或按开台时间判断活动时间是否满足。
 * 编码在树中没有出处，是选定的。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum ExecutionType {

    APPLY_TIME(1, "应用时间"),
    ORDER_TIME(2, "下单时间"),
    CHECK_OUT_TIME(3, "结账时间"),
    OPEN_TABLE_TIME(4, "开台时间");

    /**
     * Numeric code from 1 to 4; valueOf(int) maps a code back to its constant.
     */
    private final int value;
    private final String title;

    ExecutionType(int value, String title) {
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
     * Overloads the built-in valueOf(String): an int looks up by code, while a string looks up by
     * constant name.
     */
    public static ExecutionType valueOf(int value) {
        for (ExecutionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Unknown codes such as 0 or 5 return null instead of throwing.
        return null;
    }
}
