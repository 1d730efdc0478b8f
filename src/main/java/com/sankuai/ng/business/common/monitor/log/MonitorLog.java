/*
 * 监控库自己的日志入口：RmsMonitorManager.init 设入日志器（默认 LoggerAdapter 转给 AppLog），
 * 各级别的调用按 (tag, 消息...) 交给它；未设日志器时不输出。
 */
package com.sankuai.ng.business.common.monitor.log;

import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger;

public final class MonitorLog {

    /**
     * volatile so a logger set on one thread is seen by logging calls on others; setLogger(null)
     * turns output off again.
     */
    private static volatile Logger logger;

    private MonitorLog() {
    }

    public static void setLogger(Logger customLogger) {
        logger = customLogger;
    }

    public static void info(String tag, Object... messages) {
        log(LogLevel.INFO, tag, messages);
    }

    public static void warn(String tag, Object... messages) {
        log(LogLevel.WARN, tag, messages);
    }

    public static void error(String tag, Object... messages) {
        log(LogLevel.ERROR, tag, messages);
    }

    private static void log(LogLevel level, String tag, Object... messages) {
        // Read once into a local so the null check and the call use the same logger even if
        // setLogger runs meanwhile.
        Logger current = logger;
        // The level check belongs to the logger itself; a level it reports as disabled drops the
        // call.
        if (current != null && current.isTraceEnabled(level)) {
            current.log(level, tag, messages);
        }
    }
}
