/*
 * File appender that keeps disk I/O off the caller's thread. dispatch posts each filled event as a
 * message to a dedicated HandlerThread, and WriteHandler calls writeEvent there, so writes run one
 * at a time in posting order. Configuration comes from the app environment. When the log directory
 * is empty, getConfig sets a cache-based default.
 */
package com.sankuai.print.log.impl;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.event.Level;

import java.io.File;

public class HandlerDiskLogger extends AbstractFileLogger {
    @NonNull
    private final Handler handler;

    HandlerDiskLogger() {
        // The thread must be started before its looper is read; getLooper waits until the looper
        // has been prepared.
        HandlerThread thread = new HandlerThread("disk-logger");
        thread.start();
        handler = new WriteHandler(thread.getLooper());
    }

    @Override
    public boolean isLoggable(String name, Level level) {
        // Only levels whose Android priority is 4 (INFO) or higher are written, so VERBOSE and
        // DEBUG never reach the file.
        return LogLevelMapper.toPriority(level) >= 4;
    }

    @Override
    LogConfig getConfig() {
        // The shared config object is changed in place: a missing directory is written back into
        // it, so later calls reuse that path.
        LogConfig config = AndroidEnvironment.getLogSink();
        Context context = AndroidEnvironment.getAppContext();
        if (TextUtils.isEmpty(config.getLogDir())) {
            config.setLogDir(getLogDirectory(context, LOG_DIR_NAME).getAbsolutePath());
        }
        return config;
    }

    @Override
    void dispatch(Level level, LogEvent event) {
        // The level int becomes the message's what, while handleMessage reads only obj.
        handler.sendMessage(handler.obtainMessage(level.toInt(), event));
    }

    private static File getLogDirectory(Context context, String dirName) {
        String cachePath;
        // Uses the external cache when storage is mounted or not removable, falling back to the
        // internal cache when getExternalCacheDir returns null.
        if (Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = (externalCacheDir != null) ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + dirName);
    }

    class WriteHandler extends Handler {

        WriteHandler(@NonNull Looper looper) {
            super(LogFileUtils.requireNonNull(looper));
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                LogEvent e = (LogEvent) msg.obj;
                writeEvent(e);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
