/*
 * Turns RawDevice events into HIDevice updates for the base AbsHIDDeviceManager, using the shared
 * AndroidUsbServiceImpl to check and request USB permission. toHIDevice derives a puid from vendor
 * and product ids and keys the name with UsbDeviceUtil. Attach and detach both pass through the
 * inherited filterTargetDevice before calling updateDevice.
 */
package com.sankuai.erp.hid.device;

import com.sankuai.erp.hid.AbsHIDDeviceManager;
import com.sankuai.erp.hid.RawDeviceManager;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;
import com.sankuai.erp.hid.log.HIDLog;

public class AndroidHidDeviceManager extends AbsHIDDeviceManager {
    private static final String LOG_TAG = "AndroidHIDDeviceManager";

    AndroidHidDeviceManager(DeviceConnectionListener connectionListener, RawDeviceManager rawDeviceManager) {
        super(connectionListener, rawDeviceManager);
    }

    /**
     * The name is stored through UsbDeviceUtil.toKey, and onDeviceAttached reverses it with
     * fromKey, so the two must stay inverse for the permission lookup by USB device name to find
     * the device.
     */
    @Override
    protected HIDevice toHIDevice(RawDevice rawDevice) {
        return new HIDevice.Builder()
                .withPuid(UsbDeviceUtil.toVendorProductPath(rawDevice.getVid(), rawDevice.getPid()))
                .withName(UsbDeviceUtil.toKey(rawDevice.getName()))
                .withManufacturerName(rawDevice.getManufacturerName())
                .withProductName(rawDevice.getProductName())
                .build();
    }

    @Override
    protected boolean onDeviceAttached(RawDevice rawDevice) {
        HIDevice device = filterTargetDevice(rawDevice);
        if (device == null) {
            HIDLog.i(LOG_TAG, "\u5f53\u524d\u8bbe\u5907\u4e0d\u662f\u5f85\u5904\u7406\u7684hid\u8bbe\u5907");
            return false;
        }
        String deviceName = UsbDeviceUtil.fromKey(device.getName());
        // Only IC reader and smart plate types need USB permission here. When it is missing, a
        // permission request is started and false is returned, so the device is not reported as
        // attached on this call.
        if (device.getType() == HIDeviceType.IC_READER || device.getType() == HIDeviceType.SMART_PLATE) {
            if (!AndroidUsbServiceImpl.getInstance().connect(deviceName)) {
                AndroidUsbServiceImpl.getInstance().disconnect(deviceName);
                HIDLog.m(LOG_TAG, "hid\u8bbe\u5907\uff1a\u53bb\u7533\u8bf7\u6743\u9650");
                return false;
            }
            HIDLog.m(LOG_TAG, "\u5df2\u7ecf\u88ab\u6388\u6743\u4f7f\u7528\uff1atype -> " + device.getType());
        }
        updateDevice(device, true);
        return true;
    }

    /**
     * Detach needs no permission check; any device that passes filterTargetDevice is reported as
     * removed.
     */
    @Override
    protected boolean onDeviceDetached(final RawDevice rawDevice) {
        HIDevice device = filterTargetDevice(rawDevice);
        if (device == null) {
            HIDLog.i(LOG_TAG, "\u5f53\u524d\u8bbe\u5907\u4e0d\u662f\u5f85\u5904\u7406\u7684hid\u8bbe\u5907");
            return false;
        }
        updateDevice(device, false);
        return true;
    }
}
