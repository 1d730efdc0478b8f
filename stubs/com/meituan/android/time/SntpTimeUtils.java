package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的 SntpTimeUtils，读数同 SntpClock。
 */
public final class SntpTimeUtils {

    private SntpTimeUtils() {
    }

    public static long getServerTime() {
        return SntpClock.currentTimeMillis();
    }
}
