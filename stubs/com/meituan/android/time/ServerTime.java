package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的 ServerTime，读数同 SntpClock。
 */
public final class ServerTime {

    private ServerTime() {
    }

    public static long now() {
        return SntpClock.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return SntpClock.currentTimeMillis();
    }
}
