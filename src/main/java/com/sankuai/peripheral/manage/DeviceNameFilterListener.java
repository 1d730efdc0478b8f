/*
 * Wraps a StatusListener so that it receives only events for one device name. The dispatcher also
 * drops it after one FORCE_REFRESH for that name.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.DeviceStatus;
import com.sankuai.peripheral.util.StringUtil2;

public class DeviceNameFilterListener implements StatusListener {
    private final StatusListener delegate;
    private final String deviceName;

    public DeviceNameFilterListener(String deviceName, StatusListener delegate) {
        this.delegate = delegate;
        this.deviceName = deviceName;
    }

    @Override
    public void onStatusChanged(DeviceStatus status, Device device, KnownDevice knownDevice) {
        // A null delegate or a null device name drops the event silently, but the device itself
        // must be non-null.
        if (delegate != null && device.deviceName != null && StringUtil2.equalsNullSafe(device.deviceName, deviceName)) {
            delegate.onStatusChanged(status, device, knownDevice);
        }
    }

    public String getDeviceName() {
        return deviceName;
    }
}
