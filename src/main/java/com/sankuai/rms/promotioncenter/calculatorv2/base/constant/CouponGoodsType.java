/*
 * Enumerates the coupon goods kinds SKU, SPU and CATEGORY with codes 1, 2 and 3; valueOf(Integer)
 * maps a code back and returns null for null or unknown codes.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum  CouponGoodsType {
    SKU(1),
    SPU(2),
    CATEGORY(3);

    private int value;

    CouponGoodsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CouponGoodsType valueOf(Integer value) {
        if (value == null) {
            return null;
        }
        for (CouponGoodsType type : CouponGoodsType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
