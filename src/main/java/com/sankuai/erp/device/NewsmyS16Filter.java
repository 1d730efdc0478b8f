/*
 * Accepts only a device whose manufacturer and product names and vendor and product IDs all match
 * these constants.
 */
package com.sankuai.erp.device;

/**
 * NewsmyS16Filter 强制核心过滤逻辑
 */
public class NewsmyS16Filter implements DeviceFilter {

	private static final int VENDOR_ID = 0x1A86;
	private static final int PRODUCT_ID = 0x7523;

	public static final String VENDOR_NAME = "Newsmy";
	public static final String MODEL_NAME = "S16";

	@Override
	public boolean accept(SerialDevice2 device) {

		// All four conditions must hold; calling equals on the constants yields false for null
		// strings.
		return VENDOR_NAME.equals(device.getManufacturer())
				&& MODEL_NAME.equals(device.getProductName()) && device != null
				&& PRODUCT_ID == device.getProductId()
				&& VENDOR_ID == device.getVendorId();
	}
}
