package com.meituan.mars.android.libmain.utils;

import android.util.Log;

/**
 * Stand-in for the location SDK's log helper (not in the tree): writes to the system log.
 */
public final class LogUtils {

    private static final String TAG = "MtLocation";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void log(Class<?> source, Throwable e) {
        Log.w(TAG, source.getSimpleName(), e);
    }
}
