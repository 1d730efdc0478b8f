/*
 * Null-tolerant lookups between CouponPlatformEnum constants and their platform strings and
 * numeric types: a null enum gives an empty name or type 0.
 */
package com.sankuai.ng.sdk.groupcoupon.util;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;

public final class CouponPlatformUtil {

    private CouponPlatformUtil() {
    }

    public static String getPlatformName(final CouponPlatformEnum couponPlatformEnum) {
        return null == couponPlatformEnum ? "" : couponPlatformEnum.getCouponPlatform();
    }

    public static int getPlatformType(final CouponPlatformEnum couponPlatformEnum) {
        return null == couponPlatformEnum ? 0 : couponPlatformEnum.getType();
    }

    /**
     * Linear scan comparing the platform string with each constant; returns the first match, or
     * null when none matches, so callers must check the result.
     */
    public static CouponPlatformEnum findPlatform(final String platform) {
        for (CouponPlatformEnum element : CouponPlatformEnum.values()) {
            if (StringUtils2.equals(platform, element.getCouponPlatform())) {
                return element;
            }
        }
        return null;
    }
}
