package com.meituan.android.time;

import android.content.Context;

/**
 * 替身（stand-in）：厂商校时 SDK 的 SNTP 时钟。
 * 本机没有校时服务器，时间即设备时钟。
 */
public final class SntpClock {

    private SntpClock() {
    }

    /**
     * 开始校时；本机没有校时服务器，不做事。
     */
    public static void init(Context context) {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
