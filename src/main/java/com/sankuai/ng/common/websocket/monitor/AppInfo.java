/*
 * Accessors the monitoring code queries; each implementation supplies every value itself.
 */
package com.sankuai.ng.common.websocket.monitor;

/**
 * 长连接监控上报用到的应用信息：应用码、门店、设备、版本与租户
 */
public interface AppInfo {

    int getAppCode();

    int getPoiId();

    int getDeviceId();

    String getAppVersion();

    int getTenantId();
}
