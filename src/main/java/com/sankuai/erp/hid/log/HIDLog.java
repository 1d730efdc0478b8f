/*
 * HID 组件日志：按级别写到 Android 日志，m 为打点级别（关键流程），debug 开关控制 d 是否输出。
 */
package com.sankuai.erp.hid.log;

import android.util.Log;

public class HIDLog {

    private static final String PREFIX = "HID-";

    /**
     * Volatile, so a change made by setDebug on one thread takes effect on every logging thread.
     */
    private static volatile boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void printDebugLog() {
        // Can only switch debug output on; setDebug(false) is the way to turn it off.
        debug = true;
    }

    public static void d(String tag, String msg) {
        // Only debug output is gated by the flag; every other level always logs.
        if (debug) {
            // String.valueOf turns a null message into "null", since Android's Log rejects a null
            // message.
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void m(String tag, String msg) {
        // Logs at info level with a "[M] " prefix; string concatenation also renders a null
        // message as "null".
        Log.i(PREFIX + tag, "[M] " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(PREFIX + tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        // With no message given, the throwable's toString is used as the message.
        Log.e(PREFIX + tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, String.valueOf(msg), t);
    }
}
