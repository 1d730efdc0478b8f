/*
 * 套餐分组类型：固定分组（子菜全部带出）、可选分组（点单时选择）；未知用于不在套餐里的菜。编码与商品配置的套餐分组类型一致。
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * Each constant's type code matches a combo group type, with 0 used for goods outside any combo.
 */
public enum GoodsGroupTypeEnum {
    UN_KNOWN(0, "未知"),
    FIX(1, "固定分组"),
    OPTIONAL(2, "可选分组");

    private final int type;
    private final String name;

    GoodsGroupTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * 按编码取类型；没有对应的编码返回 null
     */
    public static GoodsGroupTypeEnum getByType(int type) {
        // Scans values() in order and returns the first constant whose type matches. For example,
        // getByType(2) gives OPTIONAL and getByType(3) gives null, so callers must check for null.
        for (GoodsGroupTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
