package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的 SntpTime，读数同 SntpClock。
 */
public final class SntpTime {

    private SntpTime() {
    }

    public static long currentTimeMillis() {
        return SntpClock.currentTimeMillis();
    }
}
