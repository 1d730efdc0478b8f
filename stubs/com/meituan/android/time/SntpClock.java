package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的 SNTP 时钟。
 * 本机没有校时服务器，时间即设备时钟。
 */
public final class SntpClock {

    private SntpClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
