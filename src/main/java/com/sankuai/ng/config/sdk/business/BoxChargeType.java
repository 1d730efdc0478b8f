/*
 * 餐盒费的收取方式（经营设置）：按商品收取或按订单收取。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Carries an int code like TypedEnum enums but does not implement that interface, so it cannot be
 * passed where TypedEnum is expected.
 */
public enum BoxChargeType {
    GOODS(1),
    ORDER(2);

    private final int type;

    BoxChargeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
