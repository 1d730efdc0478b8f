/*
 * 订单菜品类型：单品、套餐（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * Two fixed codes: 1 for a single item and 2 for a combo. getType gives the code, and nothing maps
 * an integer back to a constant.
 */
public enum OrderGoodsTypeEnum {
    SINGLE_GOODS(1, "单品"),
    COMBO_GOODS(2, "套餐");

    private final int type;

    private final String name;

    OrderGoodsTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
