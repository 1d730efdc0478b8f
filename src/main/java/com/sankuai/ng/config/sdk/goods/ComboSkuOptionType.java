/*
 * 套餐可选分组的可选数量方式：固定数量或区间（最少~最多）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType() yields 1 or 2. ComboSkuGroup stores the constant, and nothing checks it against
 * optionCount or the interval fields.
 */
public enum ComboSkuOptionType implements TypedEnum {
    FIXED_OPTION(1),
    INTERVAL_OPTION(2);

    private final int type;

    ComboSkuOptionType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
