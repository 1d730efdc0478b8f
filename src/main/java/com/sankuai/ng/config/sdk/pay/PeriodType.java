/*
 * Maps integer validity-period codes to fixed, relative or permanent validity, and exposes each
 * code through getType().
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * @description: 券使用性枚举
 */
public enum PeriodType implements TypedEnum {
    /**
     * 固定天数有效
     */
    FIXED_EFFECTIVE(1),
    /**
     * 相对天数有效
     */
    RELATIVELY_EFFECTIVE(2),
    /**
     * 永久有效
     */
    PERMANENT_EFFECTIVE(3),;
    private int type;

    PeriodType(int type) {
        this.type = type;
    }

    public static PeriodType getType(int i) {
        switch (i){
            case 1:
                return FIXED_EFFECTIVE;
            case 2:
                return RELATIVELY_EFFECTIVE;
            // Code 3 has no case of its own. It and every unknown code, such as 0, land here as
            // PERMANENT_EFFECTIVE.
            default:
                return PERMANENT_EFFECTIVE;
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
