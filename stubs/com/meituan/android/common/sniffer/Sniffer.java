package com.meituan.android.common.sniffer;

import android.content.Context;

/**
 * 替身（stand-in for the maker's business-monitor SDK）：没有上报服务，消息与事件不发送。
 */
public final class Sniffer {
    private static volatile SnifferEnvironment sEnvironment;
    private static volatile boolean sFlushImmediately;

    private Sniffer() {
    }

    public static void init(Context context, SnifferEnvironment environment) {
        sEnvironment = environment;
    }

    public static void setFlushImmediately(boolean flushImmediately) {
        sFlushImmediately = flushImmediately;
    }

    public static void message(String business, String message, String value) {
    }

    public static void event(String business, String event, String item, String detail, String extraJson) {
    }
}
