/*
 * Stand-in for the USB-serial library's FTDI port (com.felhr.usbserial): the port of UsbSerialDevice.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class FTDISerialDevice extends UsbSerialDevice {

    public FTDISerialDevice(UsbDevice device, UsbDeviceConnection connection, int iface) {
        super(device, connection);
    }
}
