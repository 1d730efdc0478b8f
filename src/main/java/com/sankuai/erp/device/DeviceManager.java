package com.sankuai.erp.device;

/**
 * In AbstractUsbDeviceManager, releasing by name only drops the reservation, while releasing a
 * device also closes it.
 */
public interface DeviceManager {

	SerialDevice2 findDevice3(DeviceType deviceType);

	SerialDevice2 findDevice2(DeviceType deviceType, String processName);

	void releaseDevice(SerialDevice2 device);

	void releaseDevice(String deviceName);
}
