/*
 * Sends each log call to Android Logcat at the matching priority. Message parts are joined by
 * spaces and throwables become stack traces; no timestamp is added, and every level is enabled.
 */
package com.sankuai.ng.common.logfactory;

import android.util.Log;

import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * Logcat调试
 *
 */
public class LogcatLogger implements Logger {

    @Override
    public void log(LogLevel level, String tag, Object... messages) {
        if (messages == null || messages.length == 0 || !isTraceEnabled(level)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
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
        String msg = sb.toString();

        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            // MONITOR has no Logcat priority of its own, so it goes out at debug priority.
            case MONITOR:
                Log.d(tag, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isTraceEnabled(LogLevel level) {
        return true;
    }

}
