/*
 * Every public method funnels into println, which picks the output once per message. The adapter
 * sits in a volatile field and the listeners in a copy-on-write list, so both can be changed while
 * other threads log. The adapter is called before the listeners, and listeners run in the order
 * they were added.
 */
package com.sankuai.erp.base.service.utils;

import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.base.service.utils.log.LogPrinter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基础库的日志入口。
 * 级别：0 verbose, 1 debug, 2 info, 3 warn, 4 error。每条日志交给 setLogAdapter 设置的适配器
 * 和 addListener 加入的所有监听者；两者都没有时写到 android.util.Log。
 */
public final class LogUtils {

    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    private static final String DEFAULT_TAG = "LogUtils";

    /**
     * println iterates over a snapshot, so adding a listener during logging cannot throw
     * ConcurrentModificationException.
     */
    private static final List<LogPrinter> sListeners = new CopyOnWriteArrayList<>();
    private static volatile LogAdapter sAdapter;

    private LogUtils() {
    }

    /**
     * 把 LogUtils 的日志转给其他日志系统
     */
    public abstract static class LogAdapter {

        public abstract void log(int level, String tag, String msg, Throwable throwable);
    }

    public static void setLogAdapter(LogAdapter adapter) {
        sAdapter = adapter;
    }

    public static void addListener(LogPrinter listener) {
        // Nulls and duplicates by equals are ignored, so a listener added twice prints once.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void log(String tag, String msg) {
        println(INFO, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        println(ERROR, tag, msg, throwable);
    }

    public static void error(Throwable throwable) {
        println(ERROR, null, null, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        println(ERROR, tag, null, throwable);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        println(ERROR, tag, msg, throwable);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    private static void println(int level, String tag, String msg, Throwable throwable) {
        // A null or empty tag becomes LogUtils, and a null message takes the throwable's message,
        // which becomes the text null when that message is null.
        String finalTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        String text = msg != null ? msg : (throwable != null ? String.valueOf(throwable.getMessage()) : "");
        // Read once into a local, so a concurrent setLogAdapter(null) cannot change it between the
        // null check and the call.
        LogAdapter adapter = sAdapter;
        if (adapter == null && sListeners.isEmpty()) {
            // Log.VERBOSE is 2, so levels 0 to 4 map to Log priorities 2 to 6; for example, ERROR
            // 4 becomes 6, which is Log.ERROR.
            Log.println(Log.VERBOSE + level, finalTag, throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable));
            return;
        }
        if (adapter != null) {
            adapter.log(level, finalTag, text, throwable);
        }
        for (LogPrinter listener : sListeners) {
            listener.print(level, finalTag, text, throwable);
        }
    }
}
