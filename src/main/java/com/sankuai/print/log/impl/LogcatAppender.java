/*
 * Appender that prints every message to Android logcat at the priority mapped from its level;
 * isLoggable accepts everything.
 */
package com.sankuai.print.log.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sankuai.print.log.event.Level;

public class LogcatAppender implements LogAppender {

    LogcatAppender() {
    }

    @Override
    public void log(Level level, @Nullable String tag, @NonNull String msg) {
        if (!isLoggable(tag, level)) {
            return;
        }
        // Lines read "[ thread ] msg", matching the thread part of the disk format.
        String safeMesg = "[ " + Thread.currentThread().getName() + " ] " + msg;
        Log.println(LogLevelMapper.toPriority(level), tag, safeMesg);
    }

    @Override
    public boolean isLoggable(String name, Level level) {
        return true;
    }
}
