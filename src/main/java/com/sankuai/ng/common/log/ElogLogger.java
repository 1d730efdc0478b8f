/*
 * Forwards log calls to the file writer behind ElogFacade, dropping empty messages and every level
 * whose code is not above DEBUG's.
 */
package com.sankuai.ng.common.log;

import com.sankuai.ng.common.log.elog.ElogFacade;

/**
 * 输出到Elog文件的日志
 */
public class ElogLogger implements Logger {

    public ElogLogger() {
    }

    @Override
    public void log(LogLevel level, String tag, Object... messages) {
        if (messages == null || messages.length == 0 || !isTraceEnabled(level)) {
            return;
        }
        // ElogFacade throws IllegalStateException unless init ran first, which the
        // ElogLoggerFactory constructor does.
        ElogFacade.log(level, tag, messages);
    }

    @Override
    public boolean isTraceEnabled(LogLevel level) {
        return level.getCode() > LogLevel.DEBUG.getCode();
    }

}
