/*
 * logError ends in LoganLogger's write at error level with tag Logan and the throwable's message
 * as text.
 */
package com.sankuai.erp.standard.logan;

/**
 * 上报异常到Logan日志
 */
public final class LogReporter {

    private LogReporter() {
    }

    public static void logError(Throwable throwable) {
        LoganLogger.error(throwable);
    }
}
