/*
 * 团购券平台。团购券的核销、撤销与查询请求以 couponPlatform 串注明平台，type 为上报用的渠道号。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Pairs each coupon platform with a numeric type and the platform string carried on coupon
 * requests. Each static check tests a request's string against one constant.
 */
public enum CouponPlatformEnum {

    MEITUAN_COUPONH(1, "MEITUAN"),

    DOUYIN_COUPON(2, "DOUYIN"),

    KOUBEI_COUPON(3, "KOUBEI"),

    KUAISHOU_COUPON(4, "KUAISHOU");

    /**
     * Numeric channel code, kept separate from the string used for matching.
     */
    private final int type;

    private final String couponPlatform;

    CouponPlatformEnum(int type, String couponPlatform) {
        this.type = type;
        this.couponPlatform = couponPlatform;
    }

    public int getType() {
        return type;
    }

    public String getCouponPlatform() {
        return couponPlatform;
    }

    public static boolean isMeituanCoupon(String couponPlatform) {
        // Calls equals on the constant's string, so a null argument returns false instead of
        // throwing.
        return MEITUAN_COUPONH.couponPlatform.equals(couponPlatform);
    }

    public static boolean isDouYinCoupon(String couponPlatform) {
        return DOUYIN_COUPON.couponPlatform.equals(couponPlatform);
    }

    public static boolean isKoubeiCoupon(String couponPlatform) {
        return KOUBEI_COUPON.couponPlatform.equals(couponPlatform);
    }

    public static boolean isKuaiShouCoupon(String couponPlatform) {
        return KUAISHOU_COUPON.couponPlatform.equals(couponPlatform);
    }
}
