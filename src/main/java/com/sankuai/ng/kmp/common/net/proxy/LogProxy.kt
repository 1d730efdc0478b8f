/*
 * KMP 网络模块的日志代理：宿主把四个级别的日志接到自己的日志里（KmpLogBridge 接到 Logger2）。
 */
package com.sankuai.ng.kmp.common.net.proxy

/**
 * Declares four calls, one per severity, each taking a tag and a message and returning nothing.
 */
interface LogProxy {
    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, msg: String)
}
