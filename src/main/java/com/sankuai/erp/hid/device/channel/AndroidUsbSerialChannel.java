/*
 * Opens a USB serial device from a key, then applies the inherited serial config. openDevice
 * checks that the device exists and has permission, acquires a SerialDevice2 from the shared
 * manager and opens it. Reads and writes then go through that handle, and each call sets its own
 * timeout. If openDevice has never set the handle, read and write return -1.
 */
package com.sankuai.erp.hid.device.channel;

import com.sankuai.erp.device.AndroidUsbDeviceManager;
import com.sankuai.erp.device.DeviceType;
import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.hid.CommChannel;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.device.AndroidUsbServiceImpl;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;

public class AndroidUsbSerialChannel extends CommChannel {
    private static final String TAG = "AndroidUsbSerialChannel";
    /**
     * Tells the manager which device kind to acquire for this channel.
     */
    private DeviceType deviceType;
    private SerialDevice2 serialDevice;

    /**
     * Package-private, so only classes in this package can construct it.
     */
    AndroidUsbSerialChannel(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public NormalCode openDevice(String deviceName) {
        HIDLog.i(TAG, "openDevice --> deviceName = " + deviceName);

        // The argument is a key, not a USB device name. An empty result from fromKey means the key
        // could not be parsed.
        String usbDeviceName = UsbDeviceUtil.fromKey(deviceName);
        if (StringUtils2.isEmpty(usbDeviceName)) {
            HIDLog.w(TAG, "Not parse out the deviceName of UsbDevice from " + deviceName);
            return NormalCode.DEVICE_NAME_ERROR;
        }

        if (AndroidUsbServiceImpl.getInstance().getDevice(usbDeviceName) == null) {
            HIDLog.i(TAG, "Not found usb device, usbDeviceName = " + usbDeviceName);
            return NormalCode.DEVICE_NOT_FIND;
        }

        // Without permission, any previously acquired handle is released and a permission request
        // is issued. The caller must call openDevice again once permission is granted.
        if (AndroidUsbServiceImpl.getInstance().hasPermission(usbDeviceName) == false) {
            if (serialDevice != null) {
                AndroidUsbDeviceManager.getInstance().releaseDevice(serialDevice);
                serialDevice = null;
            }
            HIDLog.i(TAG, "device have not permission, usbDeviceName = " + usbDeviceName);
            AndroidUsbServiceImpl.getInstance().requestPermission(usbDeviceName);
            return NormalCode.DEVICE_NO_PERMISSION;
        }

        if (serialDevice != null) {
            AndroidUsbDeviceManager.getInstance().releaseDevice(serialDevice);
            serialDevice = null;
        }

        // Exceptions during acquisition are logged and reported as DEVICE_NOT_FIND, the same as a
        // null handle.
        try {
            serialDevice = AndroidUsbDeviceManager.getInstance()
                    .acquireDeviceByName(deviceType, usbDeviceName);
        } catch (Exception e) {
            HIDLog.e(TAG, e);
            return NormalCode.DEVICE_NOT_FIND;
        }

        if (serialDevice == null) {
            HIDLog.e(TAG, "open device mDevice is null");
            return NormalCode.DEVICE_NOT_FIND;
        }

        boolean openResult = serialDevice.open();
        if (!openResult) {
            HIDLog.e(TAG, "open device error");
            return NormalCode.DEVICE_OPEN_FAILURE;
        }

        // A missing config does not fail the open. The port is left unconfigured by this call and
        // SUCCESS is still returned.
        if (config != null) {
            serialDevice.setConfig(
                    config.baudRate,
                    config.dataBits,
                    config.stopBits,
                    config.parity,
                    config.flowControl);
        } else {
            HIDLog.e(TAG, "open device mConfig is null");
        }

        return NormalCode.SUCCESS;
    }

    @Override
    public void closeDevice() {
        if (serialDevice == null) {
            HIDLog.e(TAG, "mDevice对象 is null");
            return;
        }
        AndroidUsbDeviceManager.getInstance().releaseDevice(serialDevice);
        serialDevice = null;
    }

    @Override
    public int write(byte[] targetBuffer, int length, int timeout) {
        if (serialDevice == null) {
            HIDLog.e(TAG, "write: mDevice is null");
            return -1;
        }
        // The timeout is set just before each transfer, so every call uses its own value.
        serialDevice.setWriteTimeout(timeout);

        // Writes length bytes starting at offset 0 of targetBuffer.
        return serialDevice.write(targetBuffer, 0, length);
    }

    @Override
    public int read(byte[] targetBuffer, int length, int timeout) {
        if (serialDevice == null) {
            HIDLog.e(TAG, "read：mDevice is null");
            return -1;
        }
        serialDevice.setReadTimeout(timeout);

        return serialDevice.read(targetBuffer, 0, length);
    }
}
