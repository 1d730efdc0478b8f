/*
 * Holds a single current device, which can be read, replaced or cleared.
 */
package com.sankuai.ng.common.discover;

/**
 * 保存当前已连接设备
 */
public interface DeviceStore {

    DeviceInfo getDevice();

    void setDevice(DeviceInfo device);

    void clear();

}
