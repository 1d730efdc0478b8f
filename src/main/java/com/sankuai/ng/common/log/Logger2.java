/*
 * Every method forwards, directly or through another overload, to one of AppLog's level methods:
 * verbose, debug, info, warn, error or monitor. Single-argument overloads wrap their argument in a
 * one-element array, while tag-plus-varargs overloads pass the caller's array through unchanged.
 * Most names are aliases, so the method a caller picks affects only the level. Nothing here
 * filters, formats or catches.
 */
package com.sankuai.ng.common.log;

/**
 * 静态日志入口：按等级把标签和内容交给 AppLog 已安装的各个 Logger。
 * 不带标签的重载使用默认标签；内容按顺序拼接，Throwable 打印堆栈。
 */
public final class Logger2 {

    /**
     * 默认标签（与 AppLog 相同）
     */
    private static final String TAG = "MeituanErp";

    private Logger2() {
    }

    // ---------- VERBOSE ----------
    public static void verbose(Object message) {
        // A null message becomes a one-element array that holds null, not a null array.
        AppLog.verbose(TAG, new Object[]{message});
    }

    /**
     * A call with a tag and no messages passes an empty array.
     */
    public static void verbose(String tag, Object... messages) {
        AppLog.verbose(tag, messages);
    }

    public static void v(String tag, Object... messages) {
        AppLog.verbose(tag, messages);
    }

    // ---------- DEBUG ----------
    public static void debug(Object message) {
        AppLog.debug(TAG, new Object[]{message});
    }

    public static void debug(String tag, Object... messages) {
        AppLog.debug(tag, messages);
    }

    public static void d(Object message) {
        debug(message);
    }

    public static void d(String tag, Object... messages) {
        AppLog.debug(tag, messages);
    }

    public static void logDebug(Object message) {
        debug(message);
    }

    /**
     * trace writes at DEBUG, not VERBOSE.
     */
    public static void trace(String tag, Object... messages) {
        AppLog.debug(tag, messages);
    }

    // ---------- INFO ----------
    public static void info(Object message) {
        AppLog.info(TAG, new Object[]{message});
    }

    public static void info(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void i(Object message) {
        info(message);
    }

    public static void i(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void log(Object message) {
        info(message);
    }

    public static void log(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void logInfo(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void infoWithParams(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void logWithTag(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    /**
     * c, f, record, notice, important and report are plain INFO aliases with no extra handling.
     */
    public static void c(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void f(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void record(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void notice(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void important(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void report(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void logMessage(Object message) {
        info(message);
    }

    public static void infoMessage(Object message) {
        info(message);
    }

    /**
     * Same as info(Object); no raw or unformatted path exists here.
     */
    public static void logRaw(Object message) {
        info(message);
    }

    // ---------- WARN ----------
    public static void warn(Object message) {
        AppLog.warn(TAG, new Object[]{message});
    }

    public static void warn(String tag, Object... messages) {
        AppLog.warn(tag, messages);
    }

    /**
     * There is no single-argument w overload; warn(Object) is the only WARN form that uses the
     * default tag.
     */
    public static void w(String tag, Object... messages) {
        AppLog.warn(tag, messages);
    }

    // ---------- ERROR ----------
    public static void error(Object message) {
        AppLog.error(TAG, new Object[]{message});
    }

    public static void error(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void e(Object message) {
        error(message);
    }

    public static void e(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void errorNoTag(Object message) {
        error(message);
    }

    /**
     * A cause gets no special treatment here; it is just one more entry in the messages array.
     */
    public static void errorWithCause(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void logError(Object message) {
        error(message);
    }

    public static void logError(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    /**
     * Takes any Object, so an argument that is not a Throwable is logged like a plain message.
     */
    public static void exception(Object throwable) {
        error(throwable);
    }

    public static void exception(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void logException(Object throwable) {
        error(throwable);
    }

    public static void logException(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void logThrowable(Object throwable) {
        error(throwable);
    }

    public static void reportException(Object throwable) {
        error(throwable);
    }

    public static void logThrowable(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    /**
     * Does not call Throwable.printStackTrace itself; it forwards to AppLog at ERROR.
     */
    public static void printStackTrace(Object throwable) {
        error(throwable);
    }

    public static void printStackTrace(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    public static void printThrowable(Object throwable) {
        error(throwable);
    }

    /**
     * There is no separate fatal level; this writes at ERROR.
     */
    public static void fatal(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }

    // ---------- MONITOR ----------
    public static void monitor(String tag, Object... messages) {
        // The only MONITOR entry point, and it has no default-tag overload.
        AppLog.monitor(tag, messages);
    }
}
