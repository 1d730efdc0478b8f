/*
 * 打印组件日志的级别（slf4j 的 Level）：每级一个整数，级别越高数越大；日志文件按 toInt() 存级别。
 */
package com.sankuai.print.log.event;

public enum Level {
    ERROR(40), WARN(30), INFO(20), DEBUG(10), TRACE(0);

    private final int levelInt;

    Level(int levelInt) {
        this.levelInt = levelInt;
    }

    /**
     * Prefer this over ordinal(), which runs the other way: ERROR is 0 and TRACE is 4.
     */
    public int toInt() {
        return levelInt;
    }
}
