/*
 * 菜单条目引用的 id 类型：SPU 或套餐。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Used by SpuItem and SpuLink to tell an SPU id from a combo id.
 */
public enum GoodsSpuIdType implements TypedEnum {
    SPU_ID(1),
    COMBO_ID(2);

    /**
     * Code returned by getType: 1 for SPU_ID and 2 for COMBO_ID.
     */
    private final int type;

    GoodsSpuIdType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
