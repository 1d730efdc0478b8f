/*
 * Stand-in for the USB-serial library's CP210x port (com.felhr.usbserial): the port of UsbSerialDevice.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CP2102SerialDevice extends UsbSerialDevice {

    public CP2102SerialDevice(UsbDevice device, UsbDeviceConnection connection, int iface) {
        super(device, connection);
    }
}
