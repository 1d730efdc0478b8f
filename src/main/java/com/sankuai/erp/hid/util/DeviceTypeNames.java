/*
 * Static lookup from DeviceType to a display name. The map is filled once at class load with two
 * entries, so getDeviceName returns null for any other type.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.device.DeviceType;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeNames {

	public static final Map<DeviceType, String> DEVICE_TYPE_NAMES = new HashMap<>();

	static {

		DEVICE_TYPE_NAMES.put(DeviceType.ICREADER_DEVICE, "IcReader");
		DEVICE_TYPE_NAMES.put(DeviceType.SMART_PLATE_DEVICE, "SmartPlate");
	}

	public static String getDeviceName(DeviceType deviceType) {
		return DEVICE_TYPE_NAMES.get(deviceType);
	}

}
