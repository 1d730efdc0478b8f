/*
 * 套餐的餐盒配置方式：按子菜品各自的餐盒（1）或套餐自定义餐盒（2）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum BoxConfigType implements TypedEnum {
    USE_GOOD_SKU(1),
    CUSTOM(2);

    /**
     * Store and compare getType(), not ordinal(): USE_GOOD_SKU has ordinal 0 but type 1, and
     * CUSTOM has ordinal 1 but type 2.
     */
    private final int type;

    BoxConfigType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
