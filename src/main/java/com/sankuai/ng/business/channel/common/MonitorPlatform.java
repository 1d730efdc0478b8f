/*
 * 监控中心的平台：通道上报时标出消息的来源与目标平台（本端为 Android）
 */
package com.sankuai.ng.business.channel.common;

public enum MonitorPlatform {
    UNKNOWN_PLATFORM(0),
    ANDROID_PLATFORM(1),
    WINDOWS_PLATFORM(2);

    /**
     * Kept in a field, so the reported ids do not depend on the order of the constants.
     */
    private final int platformId;

    MonitorPlatform(int platformId) {
        this.platformId = platformId;
    }

    public int getPlatformId() {
        return platformId;
    }
}
