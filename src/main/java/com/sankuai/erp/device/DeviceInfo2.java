/*
 * Value holder pairing a device type with the name of the process that owns the device.
 */
package com.sankuai.erp.device;

public class DeviceInfo2 {

	private DeviceType deviceType;

	// 设备所属进程
	private String processName;

	public DeviceInfo2(DeviceType deviceType, String processName) {
		this.deviceType = deviceType;
		this.processName = processName;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceType deviceType) {
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	@Override
	public String toString() {
		// Prints with the label DeviceInfo and quotes the process name, for example
		// DeviceInfo{deviceType=X, processName='p'}.
		return "DeviceInfo{" +
			"deviceType=" + deviceType +
			", processName='" + processName + '\'' +
			'}';
	}
}
