/*
 * Stand-in for the crash-reporting SDK: there is no crash collector here. init keeps the config
 * (and lets it install its uncaught-exception handler, as the SDK asks it to); capture only logs.
 */
package com.sankuai.cyss.metrics;

import org.slf4j.LoggerFactory;

public class CrashReport {

    public static void init(CrashConfig config) {
        CrashReportDelegate.getInstance().setConfig(config);
        config.catchUncaughtException();
    }

    public static void capture(Thread thread, Throwable throwable) {
        LoggerFactory.getLogger(CrashReport.class).error("crash in thread {}", thread.getName(), throwable);
    }
}
