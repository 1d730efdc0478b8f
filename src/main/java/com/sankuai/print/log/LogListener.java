/*
 * 打印组件日志的监听：文件日志每写一条，就把时间、级别、线程名、日志名和消息交给它。
 */
package com.sankuai.print.log;

import com.sankuai.print.log.event.Level;

public interface LogListener {

    /**
     * Receives each entry's parts separately rather than as one formatted line.
     */
    void onEvent(long time, Level level, String threadName, String tag, String message);
}
