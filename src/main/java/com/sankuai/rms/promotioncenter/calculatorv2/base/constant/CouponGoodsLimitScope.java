/*
 * Enumerates three coupon goods-limit scopes with int codes 1 to 3; valueOf(Integer) scans the
 * constants to map a code back, returning null for a null or unmatched code such as 4.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum CouponGoodsLimitScope {
    ALL_SUITABLE(1),
    PORTION_SUITABLE(2),
    PORTION_NOT_SUITABLE(3);

    private int value;

    CouponGoodsLimitScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CouponGoodsLimitScope valueOf(Integer value) {
        if (value == null) {
            return null;
        }
        for (CouponGoodsLimitScope type : CouponGoodsLimitScope.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
