/*
 * Maps goods status codes to names and back, with a validity check, using linear scans over four
 * constants that run from unplaced to cancelled after ordering.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Description  商品状态枚举值
 */
public enum GoodsStatusEnum {
    TEMP(1, "未下单"),
    ORDER(2, "已下单"),
    CANCEL(3, "已退菜"),
    ORDERCANCEL(4, "下单后撤销");

    private Integer type;
    private String name;

    GoodsStatusEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public static boolean isValid(Integer status) {

        // A code is valid only when getByType resolves it, so null and any code outside 1 to 4 are
        // invalid.
        return getByType(status) != null;
    }

    public static String getName(Integer type) {
        for (GoodsStatusEnum goodsTypeEnum : GoodsStatusEnum.values()) {
            // The constant's boxed type is compared using equals, so null never matches and the
            // method falls through to null.
            if (goodsTypeEnum.getType().equals(type)) {
                return goodsTypeEnum.name;
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (GoodsStatusEnum goodsTypeEnum : GoodsStatusEnum.values()) {
            // Exact match on the Chinese label; unknown or null names return null.
            if (goodsTypeEnum.getName().equals(name)) {
                return goodsTypeEnum.type;
            }
        }
        return null;
    }

    public static GoodsStatusEnum getByType(Integer type) {
        for (GoodsStatusEnum goodsTypeEnum : GoodsStatusEnum.values()) {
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
