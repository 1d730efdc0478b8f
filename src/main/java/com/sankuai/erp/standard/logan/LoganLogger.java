/*
 * Every logging method here ends in write, directly or through another overload, and setPrinter,
 * setDeviceId and setIdentifier are the only other entry points. write falls back to the Logan tag
 * when the tag is null or empty, turns the message into text, and borrows the throwable's message
 * when that text is empty. A stack trace is appended to the text only on the android.util.Log
 * path; an installed printer gets the throwable itself. report is the only reader of the
 * identifier and device id, putting them in a header before the content and logging at info level.
 * Setters may run on any thread, since the fields are volatile; each entry uses the values current
 * when it is written.
 */
package com.sankuai.erp.standard.logan;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logan日志的静态入口。
 * 每条日志带级别（android.util.Log 的 VERBOSE..ASSERT）、tag、内容和可选的异常：
 * 设置了 {@link LogPrinter} 时交给它打印，否则写到 android.util.Log。
 * log/logInfo/logMessage/logWithTag/notice 等是 info 级别的别名，
 * logError/logException/logThrowable/exception/reportException 等是 error 级别的别名。
 */
public final class LoganLogger {

    /**
     * Used whenever the tag is null or empty, which is what every tagless overload passes.
     */
    private static final String DEFAULT_TAG = "Logan";

    /**
     * Volatile, so a printer set on one thread is used by logging on others; setting null goes
     * back to android.util.Log.
     */
    private static volatile LogPrinter sPrinter;
    /**
     * Read only by report; null or empty leaves the device segment out of the header.
     */
    private static volatile String sDeviceId;
    /**
     * Same rule as sDeviceId, for the id segment.
     */
    private static volatile String sIdentifier;

    private LoganLogger() {
    }

    public static void setPrinter(LogPrinter printer) {
        sPrinter = printer;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    public static void setIdentifier(String identifier) {
        sIdentifier = identifier;
    }

    /**
     * 写一条带类型的上报日志，内容前加上当前的标识和设备号
     *
     * @param type   日志类型
     * @param upload 是否需要上传（上传由日志上传服务完成）
     */
    public static void report(String key, String content, int type, boolean upload) {
        // Example: type 2, upload true, identifier "a1" and no device id give
        // "[type=2,upload][id=a1]"; with upload false it is just "[type=2][id=a1]".
        String head = "[type=" + type + (upload ? ",upload" : "") + "]"
                + (TextUtils.isEmpty(sIdentifier) ? "" : "[id=" + sIdentifier + "]")
                + (TextUtils.isEmpty(sDeviceId) ? "" : "[device=" + sDeviceId + "]");
        // Always info level, with key as the tag, so an empty key falls back to Logan.
        write(Log.INFO, key, head + " " + content, null);
    }

    // ---------------- 按级别 ----------------

    public static void verbose(String tag, Object msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable throwable) {
        write(Log.VERBOSE, tag, msg, throwable);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        write(Log.DEBUG, tag, msg, throwable);
    }

    public static void info(String msg) {
        write(Log.INFO, null, msg, null);
    }

    /**
     * A Throwable passed here goes in as msg: write prints its toString() and no stack trace,
     * since only error has a (tag, Throwable) overload.
     */
    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable throwable) {
        write(Log.INFO, tag, msg, throwable);
    }

    public static void warn(String msg) {
        write(Log.WARN, null, msg, null);
    }

    public static void warn(String tag, Object msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        write(Log.WARN, tag, msg, throwable);
    }

    public static void error(String msg) {
        write(Log.ERROR, null, msg, null);
    }

    public static void error(Throwable throwable) {
        // The tag falls back to Logan and the text to the throwable's message, which prints as
        // "null" when the message is null.
        write(Log.ERROR, null, null, throwable);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, Throwable throwable) {
        // A Throwable argument picks this overload over error(String, Object) as the more specific
        // one, so the throwable reaches write and its stack trace is kept.
        write(Log.ERROR, tag, null, throwable);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        write(Log.ERROR, tag, msg, throwable);
    }

    public static void fatal(String tag, Object msg) {
        // fatal logs at Log.ASSERT, the highest android.util.Log level.
        write(Log.ASSERT, tag, msg, null);
    }

    public static void fatal(String tag, String msg, Throwable throwable) {
        write(Log.ASSERT, tag, msg, throwable);
    }

    // ---------------- 简写 ----------------

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void i(String tag, Object msg) {
        info(tag, msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void e(String tag, Object msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    // ---------------- info 别名 ----------------

    public static void log(String msg) {
        info(msg);
    }

    /**
     * Unlike the other log overloads, a throwable alone goes to error level.
     */
    public static void log(Throwable throwable) {
        error(throwable);
    }

    public static void log(String tag, Object msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg, Throwable throwable) {
        // With both a message and a throwable this overload stays at info level.
        info(tag, msg, throwable);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logInfo(String tag, Object msg) {
        info(tag, msg);
    }

    public static void logMessage(String msg) {
        info(msg);
    }

    public static void logWithTag(String tag, Object msg) {
        info(tag, msg);
    }

    public static void logTaggedInfo(String tag, Object msg) {
        info(tag, msg);
    }

    public static void notice(String tag, Object msg) {
        info(tag, msg);
    }

    public static void important(String tag, Object msg) {
        // important is the one alias that logs at warn level.
        warn(tag, msg);
    }

    // ---------------- error 别名 ----------------

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logError(String tag, Object msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void logErrorWithMessage(String msg, Throwable throwable) {
        // The tag is null, so the entry uses the default Logan tag.
        error(null, msg, throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void logTaggedError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void exception(String msg, Throwable throwable) {
        error(null, msg, throwable);
    }

    public static void reportException(Throwable throwable) {
        error(throwable);
    }

    public static void reportException(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    private static void write(int level, String tag, Object msg, Throwable throwable) {
        // Tagless overloads pass null, and an empty tag is treated the same way.
        String finalTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        // A null message becomes an empty string; any other object is turned into text with
        // String.valueOf.
        String text = msg == null ? "" : String.valueOf(msg);
        // Only an empty text with a throwable borrows the throwable's message; String.valueOf
        // makes a null message the text "null".
        if (TextUtils.isEmpty(text) && throwable != null) {
            text = String.valueOf(throwable.getMessage());
        }
        // Read once into a local, so a concurrent setPrinter(null) between the check and the call
        // cannot cause a NullPointerException.
        LogPrinter printer = sPrinter;
        if (printer != null) {
            // The printer gets the throwable itself and no stack trace text; formatting it is the
            // printer's job.
            printer.print(level, finalTag, text, throwable);
            return;
        }
        if (throwable != null) {
            // Log.println takes no throwable, so the stack trace is appended to the text after a
            // newline.
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(level, finalTag, text);
    }
}
