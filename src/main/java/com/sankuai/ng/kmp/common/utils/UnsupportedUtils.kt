/*
 * Always throws KMPUnsupportedException, so a call can stand where any value is expected.
 */
package com.sankuai.ng.kmp.common.utils

fun throwUnsupported(instead: String? = null): Nothing {
    throw KMPUnsupportedException(instead = instead)
}
