/*
 * Contract for a device finder that is started and stopped and delivers device events to listeners
 * subscribed under an alias.
 */
package com.sankuai.ng.common.discover;

/**
 * 设备发现
 */
public interface DeviceFinder {

    void start();

    void subscribe(String alias, DeviceListener listener);

    void stop();
}
