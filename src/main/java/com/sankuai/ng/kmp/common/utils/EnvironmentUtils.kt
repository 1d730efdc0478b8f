/*
 * Answers environment checks by comparing AppInfo.flavor with fixed numbers, while isEnabled and
 * isDisabled return constant results.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.common.info.AppInfo

object EnvironmentUtils {

    // 根据AppInfo
    fun isVariantA(): Boolean {
        return AppInfo.flavor == 58
    }

    // 根据AppInfo
    fun isVariantB(): Boolean {
        return AppInfo.flavor == 45
    }

    fun reportStatus(status: Int) {

    }

    fun isEnabled(): Boolean {
        return true
    }

    fun isDisabled(): Boolean {
        return false
    }
}
