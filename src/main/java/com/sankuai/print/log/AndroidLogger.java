/*
 * 打印组件日志的 Android 实现：格式化消息（{} 占位）后写到 Android 日志，标签为 "Print-" + 名称。
 */
package com.sankuai.print.log;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class AndroidLogger implements Logger2 {

    /**
     * One instance per name is cached for the life of the process and shared by both factories.
     */
    private static final ConcurrentMap<String, AndroidLogger> LOGGERS = new ConcurrentHashMap<>();

    private final String name;
    private final String tag;

    private AndroidLogger(String name) {
        this.name = name;
        // Android log tag, built once, e.g. name "PeripheralConfig" gives
        // "Print-PeripheralConfig".
        this.tag = "Print-" + name;
    }

    static AndroidLogger get(String name) {
        // A null name is stored under the key "null", so all null lookups share one logger.
        String key = name == null ? "null" : name;
        AndroidLogger logger = LOGGERS.get(key);
        if (logger == null) {
            AndroidLogger created = new AndroidLogger(key);
            // putIfAbsent settles races: if another thread stored a logger first, that one is
            // returned and ours is dropped.
            logger = LOGGERS.putIfAbsent(key, created);
            if (logger == null) {
                logger = created;
            }
        }
        return logger;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void debug(String msg, Object... args) {
        log(Log.DEBUG, msg, args);
    }

    @Override
    public void info(String msg, Object... args) {
        log(Log.INFO, msg, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        log(Log.WARN, msg, args);
    }

    @Override
    public void error(String msg, Object... args) {
        log(Log.ERROR, msg, args);
    }

    @Override
    public void error(String msg, Throwable t) {
        // t is passed as the single vararg, so log finds it as the trailing throwable and appends
        // its stack trace.
        log(Log.ERROR, msg, t);
    }

    private void log(int priority, String msg, Object... args) {
        Throwable t = null;
        int count = args == null ? 0 : args.length;
        // Only a Throwable in the last position is treated as the exception; one earlier in the
        // list is formatted as text.
        if (count > 0 && args[count - 1] instanceof Throwable) {
            t = (Throwable) args[count - 1];
        }
        // The trailing throwable still fills a placeholder if one is left, e.g. "failed {}" with
        // [e] prints e's text and then its stack.
        String text = format(msg, args);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
    }

    static String format(String msg, Object[] args) {
        // A null msg becomes the text "null"; with no args the message is returned unchanged,
        // braces included.
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        StringBuilder sb = new StringBuilder(msg.length() + 32);
        int argIndex = 0;
        int start = 0;
        int at;
        // Stops when placeholders or args run out: "x={}, y={}" with [1] gives "x=1, y={}", and
        // extra args are ignored.
        while ((at = msg.indexOf("{}", start)) >= 0 && argIndex < args.length) {
            sb.append(msg, start, at).append(args[argIndex++]);
            start = at + 2;
        }
        sb.append(msg, start, msg.length());
        return sb.toString();
    }
}
