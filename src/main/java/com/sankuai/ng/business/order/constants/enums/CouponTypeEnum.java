/*
 * Gives each coupon kind a fixed integer code from 1 to 3, read back through getType; no lookup
 * from code to constant exists.
 */
package com.sankuai.ng.business.order.constants.enums;

/**
 * 券类型
 */
public enum CouponTypeEnum {

    /**
     * 代金券
     */
    CASHCOUPON(1),

    /**
     * 菜品券
     */
    DISHCOUPON(2),

    /**
     * 折扣券
     */
    DISCOUNTCOUPON(3);

    private int mType;

    CouponTypeEnum(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
