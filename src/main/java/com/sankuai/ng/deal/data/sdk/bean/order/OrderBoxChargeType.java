/*
 * 订单上记录的餐盒费收取方式：未设置、按商品收取、按订单收取。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

/**
 * Each charge mode carries a fixed integer code, 0 to 2 in declaration order, which getType
 * returns unchanged.
 */
public enum OrderBoxChargeType {
    NONE(0),
    GOODS_BOX(1),
    ORDER_BOX(2);

    private final int type;

    OrderBoxChargeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
