/*
 * 优惠目标取哪一份商品明细：当前商品。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.enums;

public enum GoodsDetailTypeEnum {
    /**
     * Code 1 is the only defined value for DiscountProperty.type.
     */
    CURRENT_GOODS(1, "当前商品");

    private int code;
    private String desc;

    GoodsDetailTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the int stored in DiscountProperty.type.
     */
    public int getCode() {
        return code;
    }
}
