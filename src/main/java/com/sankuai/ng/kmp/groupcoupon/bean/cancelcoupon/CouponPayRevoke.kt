/*
 * 团购券撤销结果：一张券的撤销状态、撤销时间与来源，结账页据此列出撤销成功/失败的券。
 */
package com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon

/**
 * Every property has a default, so a revoke record can be built from any subset of fields;
 * data-class equality compares all eleven properties.
 */
data class CouponPayRevoke(
    val couponCode: String? = null,
    val reason: String? = null,
    val dealValue: Long = 0L,
    val payDetailType: Int = 0,
    val payStatus: Int = 0,
    /** 是否撤销成功，为空表示未知 */
    val status: Boolean? = null,
    val revokeTime: Long? = null,
    val revokeSource: String? = null,
    val revokeSourceDesc: String? = null,
    val encryptedCode: String? = null,
    val payNo: String? = null
)
