/*
 * Stand-in for the peripheral library's device status listener (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.DeviceStatus;

public interface StatusListener {
    void onStatusChanged(DeviceStatus status, Device device, KnownDevice knownDevice);
}
