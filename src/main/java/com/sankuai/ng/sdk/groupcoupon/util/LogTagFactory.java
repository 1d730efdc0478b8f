/*
 * 团购券 SDK 的日志标签：各类的标签都带上 SDK 的前缀，便于在应用日志里筛出团购券的流程。
 */
package com.sankuai.ng.sdk.groupcoupon.util;

public final class LogTagFactory {

    private static final String PREFIX = "GroupCoupon-";

    private LogTagFactory() {
    }

    public static String createLogTag(String name) {
        // Example: createLogTag("CouponService") gives "GroupCoupon-CouponService", and a null
        // name gives "GroupCoupon-null".
        return PREFIX + name;
    }
}
