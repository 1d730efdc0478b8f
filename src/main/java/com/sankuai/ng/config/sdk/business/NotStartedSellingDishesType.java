/*
 * 未到售卖时间的菜品在点菜页的展示方式：照常展示，或不展示。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Each constant carries its integer code; this enum has no lookup from code to constant.
 */
public enum NotStartedSellingDishesType {
    SHOW_SELLING(1),
    NOT_SHOW(2);

    private final int type;

    NotStartedSellingDishesType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
