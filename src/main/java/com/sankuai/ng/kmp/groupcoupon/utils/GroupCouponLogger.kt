/*
 * KMP 团购券日志，写入应用日志（KmpLogger）。
 */
package com.sankuai.ng.kmp.groupcoupon.utils

import com.sankuai.ng.kmp.common.logger.KmpLogger

/**
 * Exposes just warn, which hands the tag and message straight to KmpLogger.
 */
object GroupCouponLogger {

    fun warn(tag: String, message: String) {
        KmpLogger.warn(tag, message)
    }
}
