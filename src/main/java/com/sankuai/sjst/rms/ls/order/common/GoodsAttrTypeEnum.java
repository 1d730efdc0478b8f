/*
 * Looks up goods attribute types by Integer type or by name, in both directions, using linear
 * scans over the two constants.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Description  商品属性类型枚举值
 */
public enum GoodsAttrTypeEnum {
    NORMAL(1, "普通属性"),
    COOK(2, "做法");

    private Integer type;
    private String name;

    GoodsAttrTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public static boolean isValid(Integer status) {

        // Any code that getByType cannot resolve, including null, counts as invalid.
        return getByType(status) != null;
    }

    public static String getName(Integer type) {
        for (GoodsAttrTypeEnum goodsTypeEnum : GoodsAttrTypeEnum.values()) {
            // The constant's getType() is the receiver of equals, so a null argument never matches
            // and the method returns null.
            if (goodsTypeEnum.getType().equals(type)) {
                return goodsTypeEnum.name;
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (GoodsAttrTypeEnum goodsTypeEnum : GoodsAttrTypeEnum.values()) {
            // Name matching is exact and case-sensitive, and a null name also yields null.
            if (goodsTypeEnum.getName().equals(name)) {
                return goodsTypeEnum.type;
            }
        }
        return null;
    }

    public static GoodsAttrTypeEnum getByType(Integer type) {
        for (GoodsAttrTypeEnum goodsTypeEnum : GoodsAttrTypeEnum.values()) {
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
