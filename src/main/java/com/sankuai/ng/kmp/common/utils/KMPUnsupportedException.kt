/*
 * Unsupported-operation error whose message names a replacement when one is given.
 */
package com.sankuai.ng.kmp.common.utils

class KMPUnsupportedException(
    private val instead: String?,
    override val message: String? = instead?.let { "Use [$instead] instead" }
) : UnsupportedOperationException()
