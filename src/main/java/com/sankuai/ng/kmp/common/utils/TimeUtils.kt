/*
 * Reads the current time from the TimeManager singleton, and formats a timestamp with
 * DateFormatter using the caller's pattern, returning the string form.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.common.time.TimeManager
import com.sankuai.ng.commonutils.DateFormatter

object TimeUtils {
    fun currentTime(): Long = TimeManager.getInstance().currentTime()

    fun formatTime(timestamp: Long, format: String): String {
        return DateFormatter.format(timestamp, format).toString()
    }
}
