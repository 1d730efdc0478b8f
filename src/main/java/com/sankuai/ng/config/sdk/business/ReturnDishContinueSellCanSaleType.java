/*
 * 退菜后菜品是否继续可售（报损）的方式，类型码与商品报损类型一致。
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType returns the stored code 1, 2 or 3, not the ordinal 0, 1 or 2; persist and compare the
 * code, because reordering constants changes only the ordinal.
 */
public enum ReturnDishContinueSellCanSaleType implements TypedEnum {
    /**
     * 全部自动可售
     */
    ALL_AUTO_ENABLED(1),
    /**
     * 全部自动不可售
     */
    ALL_AUTO_DISABLED(2),
    /**
     * 手动选择
     */
    MANUAL_SELECTION(3);

    private final int type;

    ReturnDishContinueSellCanSaleType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
