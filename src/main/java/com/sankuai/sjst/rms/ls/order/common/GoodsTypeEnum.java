/*
 * Goods types keyed by non-contiguous integer codes (1, 2, 4, 5, 6), with lookups by code and by
 * label that return null when nothing matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Description  商品类型枚举值
 */
public enum GoodsTypeEnum {
    NORMAL(1, "正常"),
    FEEDING(2, "加料"),
    COMBO(4, "套餐"),
    BOX(5, "餐盒"),
    /**
     * 宴会套餐：码不在树中，取 5 之后的下一个
     */
    BANQUET_COMBO(6, "宴会套餐");


    private Integer type;
    private String name;

    GoodsTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Code 3 is not declared, so isValid(3) is false while isValid(4) is true.
     */
    public static boolean isValid(Integer status) {

        return getByType(status) != null;
    }

    /**
     * Returns null, not an empty string, for undeclared codes such as 3.
     */
    public static String getName(Integer type) {
        for (GoodsTypeEnum goodsTypeEnum : GoodsTypeEnum.values()) {
            if (goodsTypeEnum.getType().equals(type)) {
                return goodsTypeEnum.name;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match against the Chinese names.
     */
    public static Integer getType(String name) {
        for (GoodsTypeEnum goodsTypeEnum : GoodsTypeEnum.values()) {
            if (goodsTypeEnum.getName().equals(name)) {
                return goodsTypeEnum.type;
            }
        }
        return null;
    }

    /**
     * Linear scan in declaration order; a null type matches nothing and returns null.
     */
    public static GoodsTypeEnum getByType(Integer type) {
        for (GoodsTypeEnum goodsTypeEnum : GoodsTypeEnum.values()) {
            if (goodsTypeEnum.getType().equals(type)) {
                return goodsTypeEnum;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
