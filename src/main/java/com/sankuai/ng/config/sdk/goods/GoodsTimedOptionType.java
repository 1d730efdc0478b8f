/*
 * 商品的限时售卖方式的类型码。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * getType returns the code given to the private constructor, as in the other TypedEnum types in
 * this package.
 */
public enum GoodsTimedOptionType implements TypedEnum {
    ;

    /**
     * Code returned by getType, set once in the constructor.
     */
    private final int type;

    GoodsTimedOptionType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
