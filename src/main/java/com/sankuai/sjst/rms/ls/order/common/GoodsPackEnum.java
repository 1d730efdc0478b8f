/*
 * Packing flag values, with a getByType lookup that returns null for unknown codes.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 菜品是否打包（OrderGoods.pack）：1-是、2-否
 */
public enum GoodsPackEnum {
    PACK(1, "打包"),
    UN_PACK(2, "不打包");

    private Integer type;
    private String name;

    GoodsPackEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static GoodsPackEnum getByType(Integer type) {
        for (GoodsPackEnum packEnum : values()) {
            // The constant's type is the receiver of equals, so a null argument returns null
            // rather than throwing.
            if (packEnum.type.equals(type)) {
                return packEnum;
            }
        }
        return null;
    }
}
