package com.meituan.android.common.sniffer;

import android.content.Context;

/**
 * 替身（stand-in for the maker's sniffer SDK facade; its engine, config and upload service are not in the tree）：
 * 记下初始化与调试开关，业务消息与事件不上报。
 */
public final class SnifferFacade {

    private static volatile boolean sInitialized = false;
    private static boolean sDebug = false;

    private SnifferFacade() {
    }

    public static void init(Context context, SnifferCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        sInitialized = true;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void logBusiness(String type, String business, String name) {
    }

    public static void logBusinessEvent(String type, String business, String name, String index, String data) {
    }
}
