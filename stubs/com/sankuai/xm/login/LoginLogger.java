/*
 * 替身（stand-in for the maker's IM (xm) SDK login log）：IM 通道的日志，按 String.format 格式化后写进 android 日志。
 */
package com.sankuai.xm.login;

import android.util.Log;

public final class LoginLogger {

    private static final String TAG = "xm_login";

    private LoginLogger() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    static String format(String format, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }
}
