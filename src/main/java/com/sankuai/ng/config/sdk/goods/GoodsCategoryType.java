/*
 * 商品分类类型：普通、加料、餐盒、宴会套餐。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Codes run from 0 to 3 with COMMON at 0, whereas the combo enums in this package start at 1.
 */
public enum GoodsCategoryType implements TypedEnum {
    COMMON(0),
    SIDE(1),
    BOX(2),
    BANQUET_COMBO(3);

    private final int type;

    GoodsCategoryType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
