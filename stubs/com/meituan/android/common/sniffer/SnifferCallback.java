package com.meituan.android.common.sniffer;

/**
 * 替身（stand-in for the sniffer SDK's missing SnifferCallback）：SnifferFacade.init 时由应用提供的设备 UUID 与城市。
 */
public interface SnifferCallback {
    String getUuid();

    String getCityId();
}
