/*
 * logException takes the same path as LogReporter.logError: error level, tag Logan, text from the
 * throwable's message.
 */
package com.sankuai.erp.standard.logan;

/**
 * 记录异常到Logan日志
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logException(Throwable throwable) {
        LoganLogger.logException(throwable);
    }
}
