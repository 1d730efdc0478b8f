/*
 * Writes every message to the Android log, prefixed with the current thread's name and at the
 * level given by AndroidLogLevel.toAndroidLevel; isLoggable always returns true, so nothing is
 * filtered.
 */
package com.sankuai.print.log.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sankuai.print.log.event.Level;

/**
 * logcat日志收集器
 */
class LogcatLogger implements LogHandler {

    @Override
    public boolean isLoggable(String tag, Level level) {
        return true;
    }

    @Override
    public void log(Level level, @Nullable String tag, @NonNull String msg) {
        if (isLoggable(tag, level)) {
            msg = "[ " + Thread.currentThread().getName() + " ] " + msg;
            Log.println(AndroidLogLevel.toAndroidLevel(level), tag, msg);
        }
    }
}
