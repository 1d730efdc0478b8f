/*
 * Enum of goods ID kinds with int codes and a reverse lookup from a code to a constant.
 */
package com.sankuai.ng.config.sdk.serviceFee;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum FeeGoodsIdType implements TypedEnum {
    NONE(0),
    GOODS_SKU_ID(1),//（单品）
    SIDE_ID(2),//（加料）
    /**
     * Code 3 has no constant, so the numbering jumps from 2 to 4.
     */
    COMBO_ID(4),//（套餐）
    BOX_ID(5);// 打包费（盒子）
    private int type;

    @Override
    public int getType() {
        return type;
    }

    FeeGoodsIdType(int type) {
        this.type = type;
    }

    /**
     * Unlisted codes, including 0 and the missing 3, return NONE.
     */
    public static FeeGoodsIdType getType(int type) {
        switch (type) {
            case 1:
                return GOODS_SKU_ID;
            case 2:
                return SIDE_ID;
            case 4:
                return COMBO_ID;
            case 5:
                return BOX_ID;
            default:
                return NONE;
        }
    }
}
