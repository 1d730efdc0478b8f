/*
 * Enumerates the coupon kinds, each pairing a numeric code with a display title, and maps a stored
 * code back to its constant.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon;

public enum CouponType {
    /**
     * 会员代金券
     */
    CASH(1, "会员代金券"),

    /**
     * 会员菜品抵扣券
     */
    GOODS(2, "会员菜品抵扣券"),

    /**
     * 会员折扣券
     */
    DISCOUNT(3, "会员折扣券"),

    /**
     * 会员配送券
     */
    DELIVERY(6, "会员配送券"),

    /**
     * 第三方会员券
     */
    THIRD_MEMBER(999999,"第三方会员券");

    private int value;
    private String title;

    CouponType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Scans values() in order. An unknown code such as 4 or 5 gives null rather than an exception,
     * so callers must check the result for null.
     */
    public static CouponType valueOf(int value) {
        for (CouponType couponType : CouponType.values()) {
            if (couponType.value == value) return couponType;
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
