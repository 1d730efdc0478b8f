package com.meituan.android.common.sniffer;

/**
 * 替身（stand-in for the maker's business-monitor SDK）：上报时附带的设备 UUID 与城市。
 */
public abstract class SnifferEnvironment {
    public abstract String getUuid();

    public abstract String getCityId();
}
