package com.meituan.crashreporter.util;

import android.util.Log;

import com.meituan.crashreporter.CrashReporter;

/**
 * 替身（stand-in for the crash reporter SDK's log helper）：调试模式下写 logcat。
 */
public class LogUtils2 {
    private static final String TAG = "CrashReporter";

    public static void log(String message) {
        if (CrashReporter.debugMode) {
            Log.d(TAG, message);
        }
    }
}
