/*
 * Stand-in for the USB-serial library's CH34x port (com.felhr.usbserial): the port of UsbSerialDevice.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CH34xSerialDevice extends UsbSerialDevice {

    public CH34xSerialDevice(UsbDevice device, UsbDeviceConnection connection, int iface) {
        super(device, connection);
    }
}
