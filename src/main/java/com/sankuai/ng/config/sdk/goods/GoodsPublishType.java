/*
 * 商品的发布来源：总部下发、门店自建、外卖。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Its codes are 1, 2 and 3; code 0 matches no constant here.
 */
public enum GoodsPublishType implements TypedEnum {
    HEADQUARTERS(1),
    USER(2),
    WAI_MAI(3);

    /**
     * Code returned by getType; it differs from ordinal(), which starts at 0.
     */
    private final int type;

    GoodsPublishType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
