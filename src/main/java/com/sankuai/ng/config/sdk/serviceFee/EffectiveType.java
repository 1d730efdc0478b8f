/*
 * Enum of validity kinds with codes 0 to 2, and a lookup from an int code back to a constant.
 */
package com.sankuai.ng.config.sdk.serviceFee;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum EffectiveType implements TypedEnum {
    NONE(0),
    FOREVER(1),// 永久有效
    CUSTOM(2),// 自定义
    ;

    private int type;

    @Override
    public int getType() {
        return type;
    }

    EffectiveType(int type) {
        this.type = type;
    }

    /**
     * Only 1 and 2 are matched. The value 0 and any unknown code return NONE.
     */
    public static EffectiveType getType(int type) {
        switch (type) {
            case 1:
                return FOREVER;
            case 2:
                return CUSTOM;
            default:
                return NONE;
        }
    }
}
