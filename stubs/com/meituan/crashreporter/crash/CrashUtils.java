package com.meituan.crashreporter.crash;

import android.text.TextUtils;

/**
 * 替身（stand-in for the crash reporter SDK's CrashUtils）：从页面栈取出崩溃所在页面，
 * 把原生崩溃的信号号码换成信号名。
 */
public class CrashUtils {

    /**
     * 页面栈以逗号分隔、最近的页面在最后；空栈为 ""。
     */
    public static String getCrashUrl(String pageStack) {
        if (TextUtils.isEmpty(pageStack)) {
            return "";
        }
        String[] pages = pageStack.split(",");
        return pages[pages.length - 1].trim();
    }

    /**
     * 未知号码为 ""。
     */
    public static String getSignalName(int signalNo) {
        switch (signalNo) {
            case 4:
                return "SIGILL";
            case 5:
                return "SIGTRAP";
            case 6:
                return "SIGABRT";
            case 7:
                return "SIGBUS";
            case 8:
                return "SIGFPE";
            case 11:
                return "SIGSEGV";
            case 13:
                return "SIGPIPE";
            case 16:
                return "SIGSTKFLT";
            default:
                return "";
        }
    }
}
