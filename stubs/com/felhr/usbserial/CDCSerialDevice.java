/*
 * Stand-in for the USB-serial library's CDC port (com.felhr.usbserial): the port of UsbSerialDevice.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CDCSerialDevice extends UsbSerialDevice {

    public CDCSerialDevice(UsbDevice device, UsbDeviceConnection connection, int iface) {
        super(device, connection);
    }
}
