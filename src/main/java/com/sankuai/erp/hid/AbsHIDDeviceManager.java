/*
 * Narrows raw devices reported through the base manager down to the preset HID devices and builds
 * their final description. Added and removed raw devices arrive in onRawDeviceAdded and
 * onRawDeviceRemoved, which pass only type 1 devices to the subclass hooks onDeviceAttached and
 * onDeviceDetached. A subclass then calls filterTargetDevice, which converts the raw device with
 * its own toHIDevice, looks up a configured entry by puid through getConfiguredDevice and merges
 * the two.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.log.HIDLog;

/**
 * Abstract HID device manager.<br/>
 * Filter target device according to preset info.
 */
public abstract class AbsHIDDeviceManager extends BaseDeviceManager {
    private static final String logTag = "AbsHIDDeviceManager";

    public AbsHIDDeviceManager(DeviceConnectionListener connectionListener,
                               RawDeviceManager rawDeviceManager) {
        super(connectionListener, rawDeviceManager);
    }

    /**
     * Filter target device according to preset info.
     *
     * @param rawDevice raw device
     * @return internal device info
     */
    protected HIDevice filterTargetDevice(RawDevice rawDevice) {
        if (rawDevice == null) {
            HIDLog.e(logTag, "filterTargetDevice rawDevice is null");
            return null;
        }
        // toHIDevice must return a non-null device here, since its puid is read on the next line
        // without a check.
        HIDevice hiDevice = toHIDevice(rawDevice);

        final String puid = hiDevice.getPuid();
        HIDevice configured = getConfiguredDevice(puid);
        HIDLog.i(logTag, "filterTargetDevice puid -> " + puid +
                ", config -> " + configured);
        // A null lookup means the puid is not in the configured set, so the device is ignored and
        // the caller receives null instead of a partial device.
        if (configured == null) {
            HIDLog.i(logTag, "当前设备不是待处理的hid设备");
            return null;
        }

        return mergeDeviceInfo(hiDevice, configured);
    }

    /**
     * sync info from config device to current hiDevice.
     *
     * @param hiDevice   current hiDevice
     * @param configured device which is configured for key-event-adapter library
     * @return final hiDevice info
     */
    private HIDevice mergeDeviceInfo(HIDevice hiDevice, HIDevice configured) {
        // The merged device keeps the live name, manufacturer and product names, while puid,
        // brand, model and type come from the configured entry; a device whose live name differs
        // from the configured brand and model keeps its live name but takes the configured type.
        final String deviceName = hiDevice.getName();
        final String manufacturerName = hiDevice.getManufacturerName();
        final String productName = hiDevice.getProductName();

        final String puid = configured.getPuid();
        final String brand = configured.getBrand();
        final String model = configured.getModel();
        final HIDeviceType type = configured.getType();

        return new HIDevice.Builder().withPuid(puid)
                .withName(deviceName)
                .withManufacturerName(manufacturerName)
                .withProductName(productName)
                .withBrand(brand)
                .withModel(model)
                .withType(type)
                .build();
    }

    protected abstract HIDevice toHIDevice(RawDevice rawDevice);

    protected abstract boolean onDeviceAttached(RawDevice rawDevice);

    protected abstract boolean onDeviceDetached(RawDevice rawDevice);

    @Override
    protected boolean onRawDeviceAdded(RawDevice rawDevice) {
        HIDLog.i(logTag, "doDeviceAttached rawDevice : " + rawDevice);
        // Null raw devices and any type other than 1 return false without calling the subclass
        // hook.
        if (rawDevice != null && rawDevice.getType() == 1) {
            return onDeviceAttached(rawDevice);
        }

        return false;
    }

    @Override
    public boolean onRawDeviceRemoved(RawDevice rawDevice) {
        HIDLog.i(logTag, "doDeviceDetached rawDevice : " + rawDevice);
        // Same type 1 gate as onRawDeviceAdded, applied to the detach hook.
        if (rawDevice != null && rawDevice.getType() == 1) {
            return onDeviceDetached(rawDevice);
        }

        return false;
    }
}
