/*
 * Reads the current time from the TimeManager singleton, and formats a timestamp with
 * DateUtils using the caller's pattern, returning the string form.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.common.time.TimeManager
import com.sankuai.ng.commonutils.DateUtils

object TimeUtils {
    fun currentTime(): Long = TimeManager.getInstance().currentTimeMillis()

    fun formatTime(timestamp: Long, format: String): String {
        return DateUtils.format(timestamp, format)
    }
}
