package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的 TimeCompensator，读数同 SntpClock。
 */
public final class TimeCompensator {

    private TimeCompensator() {
    }

    public static long currentTimeMillis() {
        return SntpClock.currentTimeMillis();
    }
}
