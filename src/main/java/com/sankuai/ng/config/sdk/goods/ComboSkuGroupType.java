/*
 * 套餐分组类型：固定分组（子菜全部带出）或可选分组（点单时选择）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType() yields 1 or 2. This enum has no static reverse lookup from code to constant, unlike
 * GoodsChangePriceType.getType(int).
 */
public enum ComboSkuGroupType implements TypedEnum {
    FIX_COMBO(1),
    SELECT_COMBO(2);

    private final int type;

    ComboSkuGroupType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
