/*
 * Enum for two screen layouts, each with an int code and a lookup from code to constant.
 */
package com.sankuai.ng.config.sdk.screen;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum OrderScreenStyle implements TypedEnum {
    FULL_SCREEN(1),
    HALF_SCREEN(2),
    ;

    private int code;

    OrderScreenStyle(int code) {
        this.code = code;
    }

    /**
     * Only 1 gives FULL_SCREEN. Every other value, including 0 and negatives, yields HALF_SCREEN.
     */
    public static OrderScreenStyle getType(int type) {
        return type == 1 ? FULL_SCREEN : HALF_SCREEN;
    }

    @Override
    public int getType() {
        return code;
    }
}
