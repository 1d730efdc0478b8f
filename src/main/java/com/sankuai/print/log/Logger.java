/*
 * 打印组件的日志接口（slf4j 风格）：消息中的 {} 依次由参数替换，最后一个参数是异常时输出其堆栈。
 */
package com.sankuai.print.log;

public interface Logger {

    String getName();

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    /**
     * A separate overload, so a throwable passes as a typed argument rather than as a varargs
     * element.
     */
    void error(String msg, Throwable t);
}
