/*
 * Pairs coupon-redemption error codes with user-facing messages for degradation and
 * network-timeout cases.
 */
package com.sankuai.ng.kmp.groupcoupon.exception

/**
 * 团购券核销相关错误码定义
 *
 */
enum class CouponExceptionCode(val code: Int, val msg: String) {

    /**
     * 团购券核销降级场景
     */
    COUPON_MEITUAN_DEGRADE(16557, "团购券核销开小差了，请使用开店宝完成团购券核销哦"),
    COUPON_MEITUAN_DEGRADE2(16556, "团购券核销开小差了，请使用开店宝完成团购券核销哦"),
    COUPON_KOUBEI_DEGRADE3(101300, "团购券核销开小差了，请使用开店宝完成团购券核销哦"),
    /**
     * isDegradeCode checks exactly these four codes, so a new degrade entry must be added there
     * too.
     */
    COUPON_DEGRADE_LS(1904, "团购券核销开小差了，请使用开店宝完成团购券核销哦"),

    /**
     * 网络超时场景
     */
    ORDER_PAY_CLOUD_TIMEOUT(1117, "网络连接异常，请检查网络"),
    ORDER_COUPON_TIMEOUT_ERROR(1903, "网络连接异常，请检查网络")
}
