/*
 * 订单调账类型：普通单、正向调账单、反向调账单。isXxx(int) 按类型码判断。
 */
package com.sankuai.ng.consants.enums;

public enum AdjustTypeEnum {
    NORMAL(0),
    POSITIVE(1),
    NEGATIVE(2);

    private final int type;

    AdjustTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 未知码按普通单处理 */
    public static AdjustTypeEnum valueOf(int type) {
        // This overloads Enum.valueOf(String) with an int form; for example, 2 gives NEGATIVE and
        // 7 gives NORMAL.
        for (AdjustTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NORMAL;
    }

    public static boolean isAdjustType(int type) {
        // This is true only for codes 1 and 2. Code 0 and unknown codes are false, even though
        // valueOf maps unknown codes to NORMAL.
        return isPositive(type) || isNegative(type);
    }

    public static boolean isPositive(int type) {
        return POSITIVE.type == type;
    }

    public static boolean isNegative(int type) {
        return NEGATIVE.type == type;
    }
}
