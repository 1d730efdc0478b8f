/*
 * Sends log calls from the common logging interface to LoganLogger. createLogger returns an
 * anonymous Logger that builds one tag and one message string, then picks the LoganLogger method
 * from the LogLevel. It reports every level as enabled, so no filtering happens in this class.
 */
package com.sankuai.erp.waiter.loganlog;

import android.text.TextUtils;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 文件名 : LoganLoggerFactory
 **/
public class LoganLoggerFactory implements LoggerFactory {
    public LoganLoggerFactory() {
    }

    @Override
    public Logger createLogger() {
        return new Logger() {
            @Override
            public void log(LogLevel level, String tag, Object... message) {
                // A non-empty tag is joined to the suffix with no separator, so tag "Order"
                // becomes "Ordercommon-elog"; a null or empty tag becomes just "common-elog".
                String finalTag = TextUtils.isEmpty(tag) ? "common-elog" : tag+"common-elog";
                StringBuilder builder=new StringBuilder();
                // Null entries are skipped. A Throwable adds a newline and its stack trace. Any
                // other object adds its string form and three spaces, so ("a", 1) gives "a   1
                // ".
                for(Object o : message) {
                    if(o != null){
                        if(o instanceof Throwable){
                            builder.append("\n");
                            builder.append(StringUtils2.stackTraceToString(((Throwable)o)));
                        }else{
                            builder.append(o).append("   ");
                        }
                    }
                }
                String finalMessage = builder.toString();
                switch (level) {
                    case VERBOSE:
                        LoganLogger.verbose(finalTag, finalMessage);
                        break;
                    case DEBUG:
                        LoganLogger.debug(finalTag, finalMessage);
                        break;
                    case INFO:
                        LoganLogger.info(finalTag, finalMessage);
                        break;
                    case WARN:
                        LoganLogger.warn(finalTag, finalMessage);
                        break;
                    case ERROR:
                        LoganLogger.error(finalTag, finalMessage);
                        break;
                    // MONITOR has no LoganLogger method of its own here, so it is written at debug
                    // level.
                    case MONITOR:
                        LoganLogger.debug(finalTag, finalMessage);
                }
            }


            @Override
            public boolean isTraceEnabled(LogLevel level) {
                return true;
            }
        };
    }
}
