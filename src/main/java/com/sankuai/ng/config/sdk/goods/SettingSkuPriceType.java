/*
 * 套餐价格的设置方式：未知、手动设置、按子菜自动计算。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * UNKNOWN takes code 0, so a zero code maps to UNKNOWN rather than to a real setting.
 */
public enum SettingSkuPriceType implements TypedEnum {
    UNKNOWN(0),
    MANUAL(1),
    AUTOMATIC(2);

    /**
     * Code returned by getType, set once in the constructor.
     */
    private final int type;

    SettingSkuPriceType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
