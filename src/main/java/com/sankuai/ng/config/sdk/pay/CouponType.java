/*
 * Maps integer coupon codes to coupon types through the static getType(int), while getType()
 * returns each constant's own code.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum CouponType implements TypedEnum {
    NONE(0),
    VOUCHER(100),
    GOODS_COUPON(101);
    private int type;

    @Override
    public int getType() {
        return type;
    }

    CouponType(int type) {
        this.type = type;
    }

    public static CouponType getType(int i) {
        switch (i) {
            case 100:
                return VOUCHER;
            case 101:
                return GOODS_COUPON;
            // Both 0 and any unrecognized code, such as 102, resolve to NONE.
            default:
                return NONE;
        }
    }
}
