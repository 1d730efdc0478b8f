/*
 * Receives a callback when a device is found and another when it is lost.
 */
package com.sankuai.ng.common.discover;

/**
 * 设备状态监听
 */
public interface DeviceListener {

    void onDeviceFound(DeviceInfo device);

    void onDeviceLost(DeviceInfo device);
}
