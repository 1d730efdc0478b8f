package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的服务器时间工具，读数同 SntpClock。
 */
public final class ServerTimeUtils {

    private ServerTimeUtils() {
    }

    public static long currentTimeMillis() {
        return SntpClock.currentTimeMillis();
    }

    public static long getServerTime() {
        return SntpClock.currentTimeMillis();
    }

    public static long now() {
        return SntpClock.currentTimeMillis();
    }
}
