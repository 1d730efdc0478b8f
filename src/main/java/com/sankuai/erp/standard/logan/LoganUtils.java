/*
 * Forwards e(tag, msg) straight to LoganLogger.error with the same arguments.
 */
package com.sankuai.erp.standard.logan;

/**
 * Logan日志的简写入口
 */
public final class LoganUtils {

    private LoganUtils() {
    }

    public static void e(String tag, String msg) {
        LoganLogger.error(tag, msg);
    }
}
