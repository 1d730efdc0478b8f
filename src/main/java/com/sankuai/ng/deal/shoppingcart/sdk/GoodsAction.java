/*
 * 购物车菜品变动的类型：加菜、改菜；编码与算价器的 GoodsActionEnum 一致（活动重算按编码换成它）。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

public enum GoodsAction {
    ADD(1),
    CHANGE(3);

    private final int type;

    GoodsAction(int type) {
        this.type = type;
    }

    /**
     * Returns the numeric code: 1 for ADD and 3 for CHANGE. No constant here uses 2.
     */
    public int getType() {
        return type;
    }
}
