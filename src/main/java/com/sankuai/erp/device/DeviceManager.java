/*
 * Interface for looking up serial devices by type, by type and name, or by type with a name list,
 * and for releasing them.
 */
package com.sankuai.erp.device;

import java.util.List;

public interface DeviceManager {

	SerialDevice2 findDeviceByType(DeviceType deviceType);

	SerialDevice2 findDeviceByName(DeviceType deviceType, String deviceName);

	SerialDevice2 findDevice2(DeviceType deviceType, List<String> filterDeviceList);

	void releaseDevice(SerialDevice2 device);

	void releaseDeviceByName(String deviceName);

	String[] getDeviceNames();
}
