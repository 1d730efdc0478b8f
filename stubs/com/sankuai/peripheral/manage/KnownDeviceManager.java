/*
 * Stand-in for the peripheral library's known-device registry (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage;

public interface KnownDeviceManager {
    KnownDevice getKnownDevice(Device device);
}
