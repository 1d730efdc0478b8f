/*
 * Stand-in for the peripheral library's configurable device connection (device SDK, not in the
 * tree): a connection that takes a device configuration (port parameters) before it is written to
 * or read from.
 */
package com.sankuai.peripheral.manage;

public interface DeviceConnection extends Connection {
    void applyConfig(DeviceConfig config);
}
