/*
 * Static logging front end that passes each call to every registered Printer2. Each level has
 * overloads that fill in an empty tag or a null throwable and end in the private print(int, ...).
 * That method throws IllegalStateException when no printer has been added and drops calls with an
 * empty message. AbstractFilePrinter is the extension point: subclasses choose a level threshold,
 * whether to mirror to logcat, and how file lines are written.
 */
package com.sankuai.erp.platform.component.log;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * 日志工具类
 * <p>
 * 使用之前需要先使用addPrinter(Printer2 printer)方法设置自己的Printer
 */

public class Logger {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;

    /**
     * Used by the print family. Its value of 5 is above LEVEL_ERROR, so AbstractFilePrinter lets
     * it through any threshold up to 5.
     */
    public static final int LEVEL_EXTRA_DEBUG = 5;

    // 打印信息列表
    private static ArrayList<Printer2> printers = new ArrayList<>(2);

    /**
     * 添加一个日志打印类
     */
    public static void addPrinter(@NonNull Printer2 printer2) {
        // There is no duplicate check, so a printer added twice receives every line twice.
        printers.add(printer2);
    }

    /**
     * One-argument forms pass their argument as the message with an empty tag. For example,
     * verbose("x") becomes print(LEVEL_VERBOSE, "", "x", null), and the printers then supply a
     * default tag.
     */
    public static void verbose(String tag) {
        verbose("", tag);
    }

    public static void verbose(String tag, String message) {
        verbose(tag, message, null);
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        print(LEVEL_VERBOSE, tag, message, throwable);
    }

    public static void debug(String tag) {
        debug("", tag);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        print(LEVEL_DEBUG, tag, message, throwable);
    }

    public static void info(String tag) {
        info("", tag);
    }

    public static void info(String tag, String message) {
        info(tag, message, null);
    }

    public static void info(String tag, String message, Throwable throwable) {
        print(LEVEL_INFO, tag, message, throwable);
    }

    public static void warn(String tag) {
        warn("", tag);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        print(LEVEL_WARN, tag, message, throwable);
    }

    public static void error(String tag) {
        error("", tag);
    }

    public static void error(Throwable throwable) {
        error("", throwable);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * Here the String also becomes the message: error("boom", t) reaches print with tag "",
     * message "boom" and throwable t.
     */
    public static void error(String tag, Throwable throwable) {
        error("", tag, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        print(LEVEL_ERROR, tag, message, throwable);
    }

    public static void print(String tag) {
        print("", tag);
    }

    public static void print(String tag, String message) {
        print(tag, message, null);
    }

    public static void print(String tag, String message, Throwable throwable) {
        print(LEVEL_EXTRA_DEBUG, tag, message, throwable);
    }

    private static void print(int type, String tag, String message, Throwable throwable) {
        // The printer check comes before the message check, so even an empty message throws while
        // no printer is registered.
        if (printers.isEmpty()) {
            throw new IllegalStateException("No printer ！ You must add a printer like ELog.addPrinter()");
        }

        // Null and empty messages are discarded before any printer sees them, even when a
        // throwable is given.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        for (Printer2 printer2 : printers) {
            printer2.print(type, tag, message, throwable);
        }
    }

    public interface Printer2 {
        /**
         * @param level     0：verbose, 1：debug, 2：info, 3：warn, 4：error, 5：extra debug
         * @param tag       标签
         * @param message   提示说明
         * @param throwable 异常信息
         */
        void print(int level, String tag, String message, Throwable throwable);
    }

    /**
     * Private, so it reaches logcat only as the superclass of AbstractFilePrinter.
     */
    private static class LogcatPrinter implements Printer2 {

        @Override
        public void print(int type, String tag, String message, Throwable throwable) {
            if (TextUtils.isEmpty(tag)) {
                tag = "MeituanErp";
            }

            // Log.getStackTraceString returns an empty string for a null throwable, so plain
            // messages get nothing appended.
            message = message + Log.getStackTraceString(throwable);

            // Types outside 0 to 5 print nothing. Extra debug goes to logcat at the debug level.
            switch (type) {
                case LEVEL_VERBOSE:
                    Log.v(tag, message);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, message);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, message);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, message);
                    break;
                case LEVEL_ERROR:
                    Log.e(tag, message);
                    break;
                case LEVEL_EXTRA_DEBUG:
                    Log.d(tag, message);
                    break;
            }
        }
    }

    public abstract static class AbstractFilePrinter extends LogcatPrinter {

        @Override
        public void print(int type, String tag, String message, Throwable throwable) {
            if (TextUtils.isEmpty(tag)) {
                tag = "MeituanErp";
            }

            // The logcat mirror runs before and apart from the level filter, so lines below
            // getLevel still reach logcat when isEnabled is true.
            if (isEnabled()) {
                super.print(type, tag, message, throwable);
            }

            // Example: with getLevel returning 3, verbose, debug and info (0 to 2) stop here,
            // while warn, error and extra debug (3 to 5) reach writeLog.
            if (type < getLevel()) {
                return;
            }

            // The stack trace follows a tab, so a file line without a throwable ends with that
            // tab.
            writeLog(tag, message + "\t" + Log.getStackTraceString(throwable));
        }

        /**
         * 获取过滤级别，只有大于等于这个级别的才能写入文件
         *
         * @return 过滤级别
         */
        public abstract int getLevel();

        /**
         * 是否同时输出到logcat
         *
         * @return boolean
         */
        public abstract boolean isEnabled();

        /**
         * 日志写到文件
         *
         * @param tag     标签
         * @param content 内容
         */
        public abstract void writeLog(String tag, String content);
    }

}
