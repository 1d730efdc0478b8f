/*
 * Static logging front end for the push code. Every level helper funnels into log, which hands the
 * level, tag, message and throwable to a single Printer2. Overloads without a tag pass an empty
 * string, and those without a throwable pass null. Because the printer sits in one static slot,
 * each addPrinter call replaces the previous printer. Logging before any printer is set throws
 * IllegalStateException.
 */
package com.sankuai.ng.common.push;

public final class PushLog {

    /**
     * Levels run from 0 (verbose) to 5 (wtf) and reach the printer unchanged. log itself filters
     * nothing by level.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_WTF = 5;

    /**
     * Holds only the most recently added printer, shared by every caller in the process.
     */
    private static Printer2 printer;

    private PushLog() {
    }

    public static void addPrinter(Printer2 printer2) {
        printer = printer2;
    }

    public static void verbose(String msg) {
        verbose("", msg);
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        log(LEVEL_VERBOSE, tag, msg, t);
    }

    public static void debug(String msg) {
        debug("", msg);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable t) {
        log(LEVEL_DEBUG, tag, msg, t);
    }

    public static void info(String msg) {
        info("", msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable t) {
        log(LEVEL_INFO, tag, msg, t);
    }

    public static void warn(String msg) {
        warn("", msg);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable t) {
        log(LEVEL_WARN, tag, msg, t);
    }

    public static void error(String msg) {
        error("", msg);
    }

    /**
     * Resolves to the (String, Throwable) overload below, so this ends up at error level with an
     * empty tag and an empty message.
     */
    public static void verbose(Throwable t) {
        verbose("", t);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    // Logged at error level with an empty tag
    public static void verbose(String msg, Throwable t) {
        error("", msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        log(LEVEL_ERROR, tag, msg, t);
    }

    public static void wtf(String msg) {
        wtf("", msg);
    }

    public static void wtf(String tag, String msg) {
        wtf(tag, msg, null);
    }

    public static void wtf(String tag, String msg, Throwable t) {
        log(LEVEL_WTF, tag, msg, t);
    }

    private static void log(int level, String tag, String msg, Throwable t) {
        if (printer == null) {
            // PushManager.init catches this exception to send its warning to AppLog instead.
            throw new IllegalStateException("No printer ！ You must add a printer like PushLog.addPrinter()");
        } else {
            printer.print(level, tag, msg, t);
        }
    }

    public interface Printer2 {

        void print(int level, String tag, String msg, Throwable t);
    }

}
