/*
 * Forwards each CustomLogger call to the AppLog method of the same level, passing format and args
 * through unchanged. isTraceEnabled returns true for every level, so no level is filtered out
 * here.
 */
package com.sankuai.ng.business.common.monitor.log;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.log.LogLevel;

public class LoggerAdapter implements CustomLogger {
    @Override
    public void log(LogLevel level, String format, Object... args) {
        // A level with no case below is dropped without output. A null level throws
        // NullPointerException at this switch.
        switch (level) {
            case VERBOSE:
                AppLog.verbose(format, args);
                break;
            case DEBUG:
                AppLog.debug(format, args);
                break;
            case INFO:
                AppLog.info(format, args);
                break;
            case WARN:
                AppLog.warn(format, args);
                break;
            case ERROR:
                AppLog.error(format, args);
                break;
            case MONITOR:
                AppLog.monitor(format, args);
                break;
        }
    }

    @Override
    public boolean isTraceEnabled(LogLevel level) {
        return true;
    }
}
