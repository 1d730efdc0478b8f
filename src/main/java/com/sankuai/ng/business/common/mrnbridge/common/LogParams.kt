/*
 * log 桥的入参：日志级别名（info/verbose/error/warning/monitor，其它按 debug）、tag 和内容。
 */
package com.sankuai.ng.business.common.mrnbridge.common

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding accepts JSON with any of the keys missing.
 */
@Serializable
data class LogParams(
    val type: String = "",
    val tag: String = "",
    val message: String = ""
)
