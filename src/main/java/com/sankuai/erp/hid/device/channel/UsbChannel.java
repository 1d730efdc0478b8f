/*
 * USB HID 设备的通道：设备名是 UsbDeviceUtil 的 key（"USB:" + 设备路径），打开时经 AndroidUsbServiceImpl
 * 找到已插入的设备，没有权限则去申请并返回 DEVICE_NO_PERMISSION；有权限则打开连接并占用配置的接口。
 * 报告号非 0 时由 BaseHidChannel 在数据前加上报告号；收发由子类的控制传输（readControl/writeControl）完成。
 */
package com.sankuai.erp.hid.device.channel;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import com.sankuai.erp.hid.channel.BaseHidChannel;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.device.AndroidUsbServiceImpl;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;

public abstract class UsbChannel extends BaseHidChannel {
    private static final String TAG = "UsbChannel";

    /**
     * The open connection, or null while closed; it is protected so subclasses can run their
     * control transfers on it.
     */
    protected UsbDeviceConnection connection;
    /**
     * The interface claimed by openDevice, released again in closeDevice.
     */
    private UsbInterface usbInterface;

    protected abstract int writeControl(byte[] buffer, int length, int timeout);

    protected abstract int readControl(byte[] buffer, int length, int timeout);

    @Override
    public NormalCode openDevice(String deviceName) {
        String usbDeviceName = UsbDeviceUtil.fromKey(deviceName);
        // A key that does not parse returns DEVICE_NAME_ERROR before the USB service is touched.
        if (StringUtils2.isEmpty(usbDeviceName)) {
            HIDLog.w(TAG, "Not parse out the deviceName of UsbDevice from " + deviceName);
            return NormalCode.DEVICE_NAME_ERROR;
        }
        UsbDevice usbDevice = AndroidUsbServiceImpl.getInstance().getDevice(usbDeviceName);
        // Only a device that is currently attached can be opened; otherwise DEVICE_NOT_FIND is
        // returned.
        if (usbDevice == null) {
            HIDLog.i(TAG, "Not found usb device, usbDeviceName = " + usbDeviceName);
            return NormalCode.DEVICE_NOT_FIND;
        }
        // Without permission, disconnect is called for this name and DEVICE_NO_PERMISSION is
        // returned, leaving the channel's connection fields untouched.
        if (!AndroidUsbServiceImpl.getInstance().connect(usbDeviceName)) {
            HIDLog.i(TAG, "device have not permission, usbDeviceName = " + usbDeviceName);
            AndroidUsbServiceImpl.getInstance().disconnect(usbDeviceName);
            return NormalCode.DEVICE_NO_PERMISSION;
        }
        // Closes any connection left from an earlier open, so reopening the same channel does not
        // leak the old connection or its claimed interface.
        closeDevice();
        connection = AndroidUsbServiceImpl.getInstance().openDevice(usbDevice);
        if (connection == null) {
            HIDLog.e(TAG, "open device connection is null");
            return NormalCode.DEVICE_OPEN_FAILURE;
        }
        // Uses config.interfaceId as an index into the device's interfaces; 0, the builder
        // default, selects the first interface.
        usbInterface = usbDevice.getInterface(config.interfaceId);
        // With force set to true, Android detaches a kernel driver bound to the interface; if the
        // claim still fails, the connection is closed so the channel is left fully closed.
        if (!connection.claimInterface(usbInterface, true)) {
            HIDLog.e(TAG, "claim interface failed, interfaceId = " + config.interfaceId);
            closeDevice();
            return NormalCode.DEVICE_OPEN_FAILURE;
        }
        return NormalCode.SUCCESS;
    }

    @Override
    public void closeDevice() {
        // Calling this on a closed channel does nothing, so it can be called any number of times.
        if (connection == null) {
            return;
        }
        if (usbInterface != null) {
            // The interface is released before the connection closes, and both fields are cleared
            // so the next open starts from a clean state.
            connection.releaseInterface(usbInterface);
            usbInterface = null;
        }
        connection.close();
        connection = null;
    }

    @Override
    protected boolean hasReportId(byte reportId) {
        // 报告号 0 表示设备不用报告号
        return reportId != 0;
    }

    @Override
    protected int writeRaw(byte[] data, int len, int timeout) {
        // writeRaw and readRaw forward directly to the subclass's control transfer with the same
        // buffer, length and timeout.
        return writeControl(data, len, timeout);
    }

    @Override
    protected int readRaw(byte[] data, int len, int timeout) {
        return readControl(data, len, timeout);
    }
}
