/*
 * KMP 公共代码的日志入口：按级别转给 App 的 Logger2；d/i/e 为 debug/info/error 的短名，
 * dt 为带 tag 的 debug，e/printStackTrace 记下异常的堆栈。
 */
package com.sankuai.ng.kmp.common.logger

import com.sankuai.ng.common.log.Logger2

/**
 * Stateless facade in which each short and long name pair (d/debug, i/info, e/error) calls the
 * same Logger2 level. Only the Throwable overloads do extra work, turning the stack trace into
 * text.
 */
object KmpLogger {

    fun d(tag: String, message: String) {
        Logger2.debug(tag, message)
    }

    fun debug(tag: String, message: String) {
        Logger2.debug(tag, message)
    }

    /**
     * Despite its separate name, dt does exactly what d does.
     */
    fun dt(tag: String, message: String) {
        Logger2.debug(tag, message)
    }

    fun i(tag: String, message: String) {
        Logger2.info(tag, message)
    }

    fun info(tag: String, message: String) {
        Logger2.info(tag, message)
    }

    fun warn(tag: String, message: String) {
        Logger2.warn(tag, message)
    }

    fun error(tag: String, message: String) {
        Logger2.error(tag, message)
    }

    fun e(tag: String, message: String) {
        Logger2.error(tag, message)
    }

    /**
     * Logs the full stackTraceToString text at error level, the same as printStackTrace.
     */
    fun e(tag: String, throwable: Throwable) {
        Logger2.error(tag, throwable.stackTraceToString())
    }

    fun printStackTrace(tag: String, throwable: Throwable) {
        Logger2.error(tag, throwable.stackTraceToString())
    }
}
