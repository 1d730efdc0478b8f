/*
 * 门店经营模式：本地服务配置里的 businessModes，1 只做正餐，2 只做快餐，3 正餐快餐都做，其余为未设置
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Maps the stored integer business mode to a constant and back through the two getType methods.
 * The code-to-constant lookup is a linear scan over the four values.
 */
public enum BusinessModeType implements TypedEnum {
    NONE(0),
    DINNER(1),
    FAST(2),
    DINNER_AND_FAST(3);

    private final int type;

    BusinessModeType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * 未知的取值按未设置处理
     */
    public static BusinessModeType getType(int type) {
        for (BusinessModeType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        // Example: 5 or -1 matches none of 0 to 3 and returns NONE, the same constant as an
        // explicit 0.
        return NONE;
    }
}
