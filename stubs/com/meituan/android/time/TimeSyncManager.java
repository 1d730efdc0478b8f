package com.meituan.android.time;

/**
 * 替身（stand-in）：厂商校时 SDK 的校时管理。本机没有 SNTP 服务器可问，
 * sync() 不改变偏移，时钟继续按设备时间走。
 */
public final class TimeSyncManager {

    private static final TimeSyncManager INSTANCE = new TimeSyncManager();

    private TimeSyncManager() {
    }

    public static TimeSyncManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        // 没有校时服务器：保持当前偏移
    }
}
