/*
 * Reports the HidDeviceType of whatever object implements it.
 */
package com.sankuai.ng.common.hid;

public interface DeviceTypeProvider {
    HidDeviceType getDeviceType();
}
