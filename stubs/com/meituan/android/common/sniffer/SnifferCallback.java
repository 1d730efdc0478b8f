package com.meituan.android.common.sniffer;

/**
 * 替身（stand-in for the maker's sniffer SDK callback）：SDK 上报时向应用取的设备 UUID 与城市。
 */
public interface SnifferCallback {

    String getUuid();

    String getCityId();
}
