/*
 * 团购券 SDK 的日志输出，由接入方实现。
 */
package com.sankuai.ng.sdk.groupcoupon.log;

public interface Logger {
    boolean isLoggable(LogLevel level);

    /**
     * The message may be any Object, not only a String. Tags come from callers, such as those
     * built by LogTagFactory.
     */
    void log(LogLevel level, String tag, Object log);
}
