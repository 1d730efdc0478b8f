/*
 * USB 外设的替身（stand-in，代替插在收银机上的 USB 读卡器/扫码盒等硬件）：按测试给的名称、VID/PID
 * 和接口类别造出系统看到的 UsbDevice，交给（Robolectric 的）UsbManager 作为已插入的设备。
 */
package com.sankuai.erp.hid.standin;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

public class UsbHidDevices {

    public static final int CLASS_HID = 0x03;
    public static final int CLASS_VENDOR = 0xff;
    public static final int CLASS_MASS_STORAGE = 0x08;

    public static UsbDevice create(String name, int vid, int pid, String manufacturer, String product,
                                   int interfaceClass) {
        UsbInterface usbInterface = new UsbInterface(0, 0, product, interfaceClass, 0, 0);
        // The interface gets no endpoints, whereas a real HID interface has at least an interrupt
        // IN endpoint.
        usbInterface.setEndpoints(new Parcelable[0]);
        UsbConfiguration configuration = new UsbConfiguration(1, product, 0, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        final String serial = "SN" + vid + pid;
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, manufacturer, product, "1.0",
                new UsbConfiguration[]{configuration}, serial,
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }
}
