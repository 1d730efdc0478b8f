/*
 * Formats text with Java String.format, passing the varargs through unchanged.
 */
package com.sankuai.ng.kmp.common.utils

class StringFormatter {
    fun formatString(format: String, vararg args: Any?): String {
        return String.format(format, *args)
    }
}
