/*
 * Three kinds of goods change, each with a fixed int code. getByCode scans the constants to map a
 * code back to its kind: 3 gives CHANGE and 0 gives null.
 */
package com.sankuai.sjst.rms.order.calculator.campaign;

/**
 * 菜品变动类型：加菜、删菜、改菜；优惠随菜品变动更新时按它分支（DiscountUpdateByGoodsParam.goodsAction）
 * 编码在树中没有出处，是选定的。
 */
public enum GoodsActionEnum {
    ADD(1),
    DELETE(2),
    CHANGE(3);

    private int type;

    GoodsActionEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static GoodsActionEnum getByCode(int type) {
        for (GoodsActionEnum action : values()) {
            if (action.type == type) {
                return action;
            }
        }
        return null;
    }
}
