@file:JvmName("CouponErrorClassifier")

package com.sankuai.ng.kmp.groupcoupon.exception

/*
 * 团购券错误分类
 *
 * 提供错误码分类判断功能，依赖 [CouponExceptionCode] 定义。
 */

private const val DEGRADE_MESSAGE = "团购券核销开小差了，请使用开店宝完成团购券核销哦"

/**
 * 判断是否为降级场景
 *
 * @param code 错误码
 * @return true 表示该错误码属于降级场景
 */
fun isDegradeCode(code: Int): Boolean =
    CouponExceptionCode.COUPON_MEITUAN_DEGRADE.code == code ||
    CouponExceptionCode.COUPON_DEGRADE_LS.code == code ||
    CouponExceptionCode.COUPON_MEITUAN_DEGRADE2.code == code ||
    CouponExceptionCode.COUPON_KOUBEI_DEGRADE3.code == code

/**
 * 判断是否为网络超时场景
 *
 * @param code 错误码
 * @return true 表示该错误码属于网络超时场景
 */
fun isTimeoutCode(code: Int): Boolean =
    CouponExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.code == code ||
    CouponExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.code == code
