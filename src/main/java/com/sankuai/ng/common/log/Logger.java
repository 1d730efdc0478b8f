package com.sankuai.ng.common.log;

/**
 * 输出日志行为声明接口
 */
public interface Logger {
    /**
     * 输出通用日志
     *
     * @param level    日志等级
     * @param tag      标签
     * @param messages 输出内容
     */
    void log(LogLevel level, String tag, Object... messages);

    /**
     * 是否开启此级别的跟踪模式
     *
     * @param level 日志等级
     * @return 是否开启跟踪模式
     */
    boolean isTraceEnabled(LogLevel level);
}
