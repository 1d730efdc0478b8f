/*
 * Builds and parses string keys for USB devices: a device key is a fixed prefix plus the device
 * name, and a vendor/product key joins the two ids as a path.
 */
package com.sankuai.erp.hid.device.util;

import android.hardware.usb.UsbDevice;

public class UsbDeviceUtil {
    private static final String PREFIX = "USB:";
    private static final int PREFIX_LENGTH = PREFIX.length();

    public static String toDeviceKey(UsbDevice usbDevice) {
        if (usbDevice == null) {
            throw new NullPointerException("usbDevice");
        }
        return PREFIX + usbDevice.getDeviceName();
    }

    public static String toKey(String devicePath) {
        return PREFIX + devicePath;
    }

    /**
     * Returns the text after the prefix, or null when the prefix is absent or nothing follows it:
     * "USB:/dev/x" gives "/dev/x", and "USB:" gives null.
     */
    public static String fromKey(String key) {
        return key.startsWith(PREFIX) && key.length() > PREFIX_LENGTH ?
                key.substring(PREFIX_LENGTH) : null;
    }

    public static String toVendorProductKey(UsbDevice usbDevice) {
        return usbDevice != null ? toVendorProductPath(usbDevice.getVendorId(), usbDevice.getProductId()) : null;
    }

    /**
     * Ids are written in decimal, so vid 4660 and pid 1 give "/4660/1".
     */
    public static String toVendorProductPath(int vid, int pid) {
        return "/" + vid + "/" + pid;
    }
}
