/*
 * Receives a device type's connected or disconnected state; BaseHidSdkImpl both implements and
 * calls it.
 */
package com.sankuai.ng.common.hid;

public interface HidConnectListener {
    /**
     * 设备连接状态变化
     * @param deviceType {@link HidDeviceType}
     * @param active true 已连接，false 未连接
     */
    void onConnectionChanged(HidDeviceType deviceType, boolean active);
}
