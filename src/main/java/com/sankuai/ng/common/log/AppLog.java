/*
 * Static logging front end. Every level method (verbose, debug, info, warn, error and monitor)
 * funnels into dispatch, which hands the level, tag and message parts to each Logger created by
 * the factories passed to install. Until install has run, the map is empty, so calls are silently
 * dropped. The short overloads fill in the default tag and a null throwable, and the shown Logger
 * implementations skip that null when formatting.
 */
package com.sankuai.ng.common.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 拆分日志 等级
 */
public final class AppLog {
    /**
     * 默认标签
     */
    private static final String TAG = "MeituanErp";

    /**
     * Holds the loggers, keyed by the class name of the factory that made each one. A
     * ConcurrentHashMap lets dispatch iterate while install adds entries without a
     * ConcurrentModificationException.
     */
    private static Map<String, Logger> loggers = new ConcurrentHashMap<>();

    private AppLog() {
    }

    public static void verbose(String message) {
        verbose(TAG, message);
    }

    public static void verbose(String tag, String message) {
        verbose(tag, message, null);
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        // The message and throwable travel as a two-element varargs array, and every
        // three-argument overload follows the same pattern.
        dispatch(LogLevel.VERBOSE, tag, message, throwable);
    }

    public static void verbose(String tag, Object... messages) {
        dispatch(LogLevel.VERBOSE, tag, messages);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.DEBUG, tag, message, throwable);
    }

    public static void debug(String tag, Object... messages) {
        dispatch(LogLevel.DEBUG, tag, messages);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        info(tag, message, null);
    }

    public static void info(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.INFO, tag, message, throwable);
    }

    public static void info(String tag, Object... messages) {
        dispatch(LogLevel.INFO, tag, messages);
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.WARN, tag, message, throwable);
    }

    public static void warn(String tag, Object... messages) {
        dispatch(LogLevel.WARN, tag, messages);
    }

    public static void error(String message) {
        error(TAG, message);
    }

    // 以 ERROR 等级输出异常
    public static void verbose(Throwable throwable) {
        // Goes through error(String, Throwable), which calls error(TAG, tag, throwable), so here
        // the default tag is used both as the tag and as the message text.
        error(TAG, throwable);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, Throwable throwable) {
        // The given tag is passed as the message and the default tag is used as the tag. For
        // example, error("Foo", e) logs under the default tag with the text "Foo" plus the stack
        // trace.
        error(TAG, tag, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.ERROR, tag, message, throwable);
    }

    public static void error(String tag, Object... messages) {
        dispatch(LogLevel.ERROR, tag, messages);
    }

    public static void monitor(String message) {
        monitor(TAG, message);
    }

    public static void monitor(String tag, String message) {
        monitor(tag, message, null);
    }

    public static void monitor(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.MONITOR, tag, message, throwable);
    }

    public static void monitor(String tag, Object... messages) {
        dispatch(LogLevel.MONITOR, tag, messages);
    }

    /**
     * Each logger decides for itself whether the level is enabled. Loggers are called in map order
     * on the caller's thread, so a slow logger delays the rest, and a throwing logger stops the
     * loop.
     */
    private static void dispatch(LogLevel level, String tag, Object... messages) {
        if (loggers != null) {
            for (Logger logger : loggers.values()) {
                logger.log(level, tag, messages);
            }
        }
    }

    /**
     * 添加集成
     *
     * @param logFactories 日志工厂，具体实现
     */
    public static void install(LoggerFactory... logFactories) {
        // A null or empty argument list is rejected, while null entries inside a non-empty array
        // are skipped.
        if (logFactories == null || logFactories.length == 0) {
            throw new IllegalArgumentException("logFactories == null || logFactories.length == 0");
        }

        for (LoggerFactory logFactory : logFactories) {
            if (logFactory != null) {
                // Keyed by factory class, so installing a second factory of the same class
                // replaces the earlier logger instead of adding another.
                String key = logFactory.getClass().getName();
                loggers.put(key, logFactory.createLogger());
            }
        }
    }
}
