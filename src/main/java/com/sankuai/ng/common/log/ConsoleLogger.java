/*
 * Formats each log call into one line of timestamp, level and tag, followed by the message parts,
 * and prints it to standard output for every level.
 */
package com.sankuai.ng.common.log;

import com.sankuai.ng.commonutils.StringUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 控制台日志工具
 */
public class ConsoleLogger implements Logger {

    /**
     * 文本分隔符
     */
    private static final String SEPARATOR = "|";

    /**
     * 时间格式化工具
     */
    private DateFormat dateFormat;

    public ConsoleLogger() {
        // Timestamps are always rendered in the GMT+08:00 zone with milliseconds and the zone
        // offset, whatever the device zone is.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    @Override
    public void log(LogLevel level, String tag, Object... messages) {
        if (messages == null || messages.length == 0 || !isTraceEnabled(level)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // SimpleDateFormat keeps mutable state, so concurrent callers share the instance under a
        // lock.
        synchronized (dateFormat) {
            sb.append(dateFormat.format(new Date(System.currentTimeMillis())));
        }
        sb.append(SEPARATOR).append(level.toString());
        sb.append(SEPARATOR).append(tag).append(":");
        // Null parts, such as the null throwable added by the short AppLog overloads, are skipped.
        // Throwables go on new lines as stack traces.
        for (Object message : messages) {
            if (message != null) {
                if (message instanceof Throwable) {
                    sb.append("\n").append(StringUtils2.getStackTraceString((Throwable) message));
                } else {
                    sb.append(message).append(" ");
                }
            }
        }
        sb.append("\n");
        System.out.println(sb);
    }

    @Override
    public boolean isTraceEnabled(LogLevel level) {
        return true;
    }
}
