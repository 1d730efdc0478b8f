/*
 * 商品属性类型：单位、过滤标签；类型码作 GoodsConfig.getTagsByType()/getAttributeMap() 的键。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType() returns 1 or 2. This enum has no static lookup from code to constant, so callers must
 * compare codes themselves.
 */
public enum GoodsAttributeType implements TypedEnum {
    UNIT(1),
    FILTER_TAG(2);

    private final int type;

    GoodsAttributeType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
