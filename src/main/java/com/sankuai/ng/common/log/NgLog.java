/*
 * Offers only INFO and ERROR, passing the tag and varargs to AppLog unchanged, like Logger2's
 * tagged overloads.
 */
package com.sankuai.ng.common.log;

/**
 * 应用层日志入口，与 Logger2 输出到同一组 Logger
 */
public final class NgLog {

    private NgLog() {
    }

    public static void info(String tag, Object... messages) {
        AppLog.info(tag, messages);
    }

    public static void error(String tag, Object... messages) {
        AppLog.error(tag, messages);
    }
}
