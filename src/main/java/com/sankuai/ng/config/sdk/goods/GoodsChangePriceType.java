/*
 * 做法加价方式：不加价、固定加价、按比例加价；getType(int) 由类型码查枚举（未知码为 NONE）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum GoodsChangePriceType implements TypedEnum {
    NONE(0),
    FIX_INCREASE(1),
    PERCENT_INCREASE(2);

    private final int type;

    GoodsChangePriceType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Linear search over values(): 2 gives PERCENT_INCREASE and 0 gives NONE. An unlisted code
     * such as 9 or -1 also gives NONE, so NONE cannot tell a real 0 from an unknown code. It never
     * returns null.
     */
    public static GoodsChangePriceType getType(int type) {
        for (GoodsChangePriceType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NONE;
    }
}
