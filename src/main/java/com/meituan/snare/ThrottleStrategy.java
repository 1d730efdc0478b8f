/*
 * Crash strategy that lets each handler report at most five crashes of each type within 24 hours
 * of a stored base time. State is kept per handler in a "snareStrategy_<key>" SharedPreferences
 * file: the base time and three per-type counters. Every call, accepted or rejected, leaves a
 * diagnostic string in handler.extraTag. That string holds the type, elapsed time, count and
 * handler.
 */
package com.meituan.snare;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class ThrottleStrategy implements CrashStrategy {
    private static final String PREF_NAME = "snareStrategy";
    private static final int MAX_REPORTS = 5;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static final String JAVA_CRASH_COUNT_KEY = "java_crash_report_count";
    private static final String JNI_CRASH_COUNT_KEY = "jni_crash_report_count";
    private static final String ANR_CRASH_COUNT_KEY = "anr_crash_report_count";

    /**
     * Synchronized on this instance, so a strategy object shared by several handlers checks them
     * one at a time.
     */
    @Override
    public synchronized boolean shouldReport(int type, Thread thread, Throwable throwable, @NonNull CrashHandler handler) {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("type:").append(type).append(";");
            Context context = handler.getContext();
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME + "_" + handler.getKey(), Context.MODE_PRIVATE);
            String prefKey = countKeyFor(type);
            // An unknown type is never reported, and its tag holds only "type:N;".
            if (TextUtils.isEmpty(prefKey)) {
                return false;
            }
            long now = System.currentTimeMillis();
            // With no stored base time this reads 0. lastTime then equals the current time, which
            // exceeds DAY_MILLIS, so the first call opens a new window.
            long startTime = prefs.getLong("baseCrashReportTime", 0);
            long lastTime = now - startTime;
            int count = prefs.getInt(prefKey, 0);
            SharedPreferences.Editor editor = prefs.edit();
            builder.append("time:").append(lastTime).append(";").append("count:").append(count).append(";");
            builder.append("handler:").append(handler.getKey()).append("[").append(handler).append("]").append(";");
            // Within one day of the base time, allow at most MAX_REPORTS reports per type
            if (lastTime > 0 && lastTime < DAY_MILLIS) {
                // A new window starts at 1, and later calls raise the count to 2, 3, 4 and 5. The
                // sixth call in the window finds 5 and is refused.
                if (count < MAX_REPORTS) {
                    count += 1;
                    editor.putInt(prefKey, count);
                    // Reporting depends on the commit succeeding, so a failed write suppresses the
                    // report.
                    return editor.commit();
                } else {
                    return false;
                }
            } else {
                // Reached when the window has expired or lastTime is 0 or negative, such as when
                // the clock moves back. All three counters are cleared, and the current type
                // starts at 1.
                editor.putLong("baseCrashReportTime", now);
                editor.putInt(JAVA_CRASH_COUNT_KEY, 0);
                editor.putInt(JNI_CRASH_COUNT_KEY, 0);
                editor.putInt(ANR_CRASH_COUNT_KEY, 0);
                editor.putInt(prefKey, 1);
                return editor.commit();
            }
        } finally {
            // Runs on every return path, including early refusals, so the handler's tag always
            // describes the latest check.
            handler.extraTag.set(builder.toString());
        }
    }

    /**
     * Maps a type code to its counter key. Any other code gives null.
     */
    private static String countKeyFor(int type) {
        switch (type) {
            case CrashReport2.TYPE_JAVA:
                return JAVA_CRASH_COUNT_KEY;
            case CrashReport2.TYPE_JNI:
                return JNI_CRASH_COUNT_KEY;
            case CrashReport2.TYPE_ANR:
                return ANR_CRASH_COUNT_KEY;
            default:
                return null;
        }
    }
}
