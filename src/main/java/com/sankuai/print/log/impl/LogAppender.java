/*
 * Sink for tagged log messages, with a per-tag level filter.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.event.Level;

public interface LogAppender {
    void log(Level level, String tag, String msg);

    boolean isLoggable(String name, Level level);
}
