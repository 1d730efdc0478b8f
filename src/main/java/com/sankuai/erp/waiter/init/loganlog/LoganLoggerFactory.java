/*
 * Creates the Logger used by AppLog, which joins a call's arguments into one message and
 * forwards it to LoganLog by level. Verbose and debug messages go only to Android Log, and only in
 * debug builds. Info, warn, error and monitor are passed to LoganLog. Other levels are dropped.
 */
package com.sankuai.erp.waiter.init.loganlog;

import android.util.Log;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.commonutils.StringUtils2;

public class LoganLoggerFactory implements LoggerFactory {

    @Override
    public Logger createLogger() {
        return new Logger() {

            @Override
            public void log(LogLevel level, String tag, Object... args) {
                StringBuilder builder = new StringBuilder();
                // Null arguments are skipped and throwables become stack traces on a new line; for
                // example, ("a", null, 5, ex) gives "a   5   " followed by a newline and the stack
                // trace of ex.
                for (Object object : args) {
                    if (object == null) {
                        continue;
                    }
                    if (object instanceof Throwable) {
                        builder.append("\n").append(StringUtils2.getStackTraceString((Throwable) object));
                    } else {
                        builder.append(object).append("   ");
                    }
                }
                String message = builder.toString();
                switch (level) {
                    case VERBOSE:
                    case DEBUG:
                        if (AppInfo.isDebug) {
                            Log.d(tag, message);
                        }
                        break;
                    case INFO:
                        LoganLog.info(tag, message);
                        break;
                    case WARN:
                        LoganLog.warn(tag, message);
                        break;
                    case ERROR:
                        LoganLog.error(tag, message);
                        break;
                    case MONITOR:
                        LoganLog.monitor(tag, message);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean isTraceEnabled(LogLevel level) {
                // Always true, so all filtering happens in the level switch of log.
                return true;
            }
        };
    }
}
