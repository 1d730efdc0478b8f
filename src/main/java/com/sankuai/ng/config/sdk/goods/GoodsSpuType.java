/*
 * 商品（SPU）类型；类型码与本地服务的 POS 商品类型一致（普通 0、称重 3、餐盒 4、加料 5），宴会套餐 6 为本处所定。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * The codes are not contiguous (0, 3, 4, 5, 6), so ordinal() differs from getType. For example,
 * WEIGH_PRICE has ordinal 1 but type 3, so map values by getType, not by ordinal.
 */
public enum GoodsSpuType implements TypedEnum {
    COMMON(0),
    WEIGH_PRICE(3),
    BOX(4),
    SIDE(5),
    BANQUET_COMBO(6);

    /**
     * Code returned by getType, set once in the constructor.
     */
    private final int type;

    GoodsSpuType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
