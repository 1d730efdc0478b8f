/*
 * Names the kinds of goods id, each with an integer code.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.enums;

public enum GoodsIdTypeEnum {

    SKU_ID(1, "商品skuId"),
    SPU_ID(2, "商品spuId"),
    CATE_ID(3, "分类Id"),
    COMBO_ID(4, "套餐商品comboId")
    ;

    private int code;

    private String desc;

    GoodsIdTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Overloads the String-based valueOf with a linear scan by code: 1 gives SKU_ID, and any code
     * outside 1 to 4 gives null.
     */
    public static GoodsIdTypeEnum valueOf(int code) {
        for (GoodsIdTypeEnum idTypeEnum : values()) {
            if (idTypeEnum.code == code) {
                return idTypeEnum;
            }
        }
        return null;
    }
}
