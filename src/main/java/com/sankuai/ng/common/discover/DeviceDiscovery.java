/*
 * Callback contract for the UDP broadcasting side of discovery: start and stop bracket its life,
 * and found/lost report device changes.
 */
package com.sankuai.ng.common.discover;

/**
 * 设备发现,UDP Server的设备发现
 */
public interface DeviceDiscovery {

    void start();

    void onDeviceFound(DeviceInfo device);

    void stop();

    void onDeviceLost(DeviceInfo device);
}
