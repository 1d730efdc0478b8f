/*
 * 三方小程序订单通知后厨的时机：0 立即通知，1 就餐时间前通知（提前分钟数见 notifyKitchenTime）
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Maps the stored timing code to a constant through a linear scan in getType, and getType(int)
 * returns the code back.
 */
public enum NotifyKitchenType implements TypedEnum {
    IMMEDIATELY(0),
    BEFORE_MEAL_TIME(1);

    private final int type;

    NotifyKitchenType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * 未知的取值按立即通知处理
     */
    public static NotifyKitchenType getType(int type) {
        for (NotifyKitchenType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        // Example: code 2 or -1 matches neither 0 nor 1 and returns IMMEDIATELY, the same as code
        // 0.
        return IMMEDIATELY;
    }
}
