/*
 * 套餐类型：普通套餐或宴会套餐。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType() yields 1 or 2. This enum has no lookup from code to constant.
 */
public enum ComboSpuType implements TypedEnum {
    COMMON_COMBO(1),
    BANQUET_COMBO(2);

    private final int type;

    ComboSpuType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
