/*
 * Keeps a two-bit controlState and sends all of it in one control request, with a 100 ms timeout,
 * each time either bit is set or cleared. setDTR handles bit 0 and setRTS handles bit 1, while syncClose runs the
 * parent's syncClose only when the connection is not null.
 */
package com.sankuai.erp.device;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class ControlLineSerialDevice extends com.felhr.usbserial.PL2303SerialDevice {
    private int controlState = 0;
    private int timeoutMs = 100;

    public ControlLineSerialDevice(UsbDevice device, UsbDeviceConnection usbDeviceConnection) {
        super(device, usbDeviceConnection);
    }

    public ControlLineSerialDevice(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, int iface) {
        super(usbDevice, usbDeviceConnection, iface);
    }

    // 设置或清除控制状态的第 0 位并下发控制请求
    @Override
    public void setDTR(boolean state) {
        // The bit tests keep controlState within 0..3, because setting a bit that is already set
        // or clearing a clear one leaves it unchanged. Example: from 0, setDTR(true) gives 1,
        // setRTS(true) gives 3, setDTR(false) gives 2.
        if (state && ((controlState & 0x1) != 0x1)) {
            controlState += 1;
        }

        if (!state && ((controlState & 0x1) == 0x1)) {
            controlState -= 1;
        }

        connection.controlTransfer(0x21, 34, controlState, 0, null, 0, timeoutMs);
    }


    // 设置或清除控制状态的第 1 位并下发控制请求
    @Override
    public void setRTS(boolean state) {
        if (state && ((controlState & 0x2) != 0x2)) {
            controlState += 2;
        }

        if (!state && ((controlState & 0x2) == 0x2)) {
            controlState -= 2;
        }

        connection.controlTransfer(0x21, 34, controlState, 0, null, 0, timeoutMs);
    }

    @Override
    public void syncClose() {
        if (connection != null) {
            super.syncClose();
        }
    }

}
