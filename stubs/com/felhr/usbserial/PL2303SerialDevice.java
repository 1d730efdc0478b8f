/*
 * Stand-in for the USB-serial library's PL2303 port (com.felhr.usbserial): the port of UsbSerialDevice.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class PL2303SerialDevice extends UsbSerialDevice {

    public PL2303SerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }

    public PL2303SerialDevice(UsbDevice device, UsbDeviceConnection connection, int iface) {
        super(device, connection);
    }
}
