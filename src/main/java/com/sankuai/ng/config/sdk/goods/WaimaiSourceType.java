/*
 * 外卖来源平台（两家外卖平台）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Takeaway platforms, each with a fixed integer code that getType returns through the TypedEnum
 * contract.
 */
public enum WaimaiSourceType implements TypedEnum {
    MEITUAN(1),
    ELEME(2);

    /**
     * Codes are given explicitly, so reordering the constants leaves the codes unchanged.
     */
    private final int type;

    WaimaiSourceType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
