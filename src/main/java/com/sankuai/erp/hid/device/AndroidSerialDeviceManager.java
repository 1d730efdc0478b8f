/*
 * Confirms which vendor-specific USB devices are IC card readers or smart plates by opening them
 * through the serial library's AndroidUsbDeviceManager and asking for a device key, then publishes
 * them as HIDevice updates. On attach, matchDevice checks permission through
 * AndroidUsbServiceImpl, probes with detectPuid and queryPuid, caches the puid, then builds and
 * publishes the device. On detach, the cached puid rebuilds the same HIDevice so its removal can
 * be published. Starting waits for the serial library's service: onStart registers this as a
 * listener and defers to onServiceBound if the service is not yet connected.
 */
package com.sankuai.erp.hid.device;

import android.os.Build;

import com.sankuai.erp.device.AndroidUsbDeviceManager;
import com.sankuai.erp.device.DeviceStateListener;
import com.sankuai.erp.device.DeviceType;
import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.hid.AbsSerialDeviceManager;
import com.sankuai.erp.hid.RawDeviceManager;
import com.sankuai.erp.hid.bean.HIDICReaderConfig;
import com.sankuai.erp.hid.bean.HIDSmartPlateConfig;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.IHIDConfig;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.callback.OnPortCheckListener;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;
import com.sankuai.erp.hid.log.HIDLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Android串口设备管理：
 * 对已授权的疑似串口设备发送检测指令，判断是否是IC读卡器或智能盘，并缓存其PUID。
 */
public class AndroidSerialDeviceManager extends AbsSerialDeviceManager implements DeviceStateListener {
    private static final String LOG_TAG = "AndroidSerialDeviceManager";
    /**
     * Lets detach report the same identity without probing a device that is already gone; both
     * accessors run inside synchronized methods. Removal finds an entry only if the detach event's
     * RawDevice equals the cached one under RawDevice's equals and hashCode.
     */
    private Map<RawDevice, String> puidByDevice = new HashMap<>();

    AndroidSerialDeviceManager(DeviceConnectionListener connectionListener, RawDeviceManager rawDeviceManager) {
        super(connectionListener, rawDeviceManager);
    }

    /**
     * Runs the base start directly, skipping this class's onStart, because the listener that
     * delivered this callback is already registered.
     */
    @Override
    public void onServiceBound() {
        HIDLog.i(LOG_TAG, "\u4e32\u53e3\u5e93\u7ed1\u5b9aService\u6210\u529f");
        super.onStart();
    }

    @Override
    public void onServiceUnbound() {
        HIDLog.e(LOG_TAG, "\u4e32\u53e3\u5e93\u7ed1\u5b9aService\u65ad\u5f00");
    }

    /**
     * The listener is added before the connection check, so a start made before the service binds
     * still resumes later through onServiceBound.
     */
    @Override
    protected void onStart() {
        AndroidUsbDeviceManager.getInstance().addListener(this);
        if (!AndroidUsbDeviceManager.getInstance().isConnected()) {
            HIDLog.w(LOG_TAG, "\u4e32\u53e3\u5e93\u7ed1\u5b9aService\u5c1a\u672a\u6210\u529f");
            return;
        }
        super.onStart();
    }

    /**
     * Removing the listener first keeps a late onServiceBound from restarting the base manager
     * after stop.
     */
    @Override
    protected void onStop() {
        AndroidUsbDeviceManager.getInstance().removeListener(this);
        super.onStop();
    }

    /**
     * Returns true only for a type-2 (vendor-specific interface) RawDevice that already has USB
     * permission and whose probe yields a puid. Without permission it starts a request and returns
     * false.
     */
    @Override
    synchronized protected boolean matchDevice(RawDevice rawDevice, IHIDConfig specialConfig) {
        boolean hidDeviceReady = false;
        HIDLog.i(LOG_TAG, "handleDeviceAttachedWithConfig rawDevice : " + rawDevice);
        HIDLog.i(LOG_TAG, "handleDeviceAttachedWithConfig specialConfig : " + specialConfig);

        if (rawDevice == null) {
            return false;
        }
        // 只处理疑似串口设备
        if (rawDevice.getType() != 2) {
            return false;
        }
        String deviceName = rawDevice.getName();
        boolean connected = AndroidUsbServiceImpl.getInstance().connect(deviceName);
        if (!connected) {
            HIDLog.i(LOG_TAG, deviceName + " -> " + "\u53bb\u7533\u8bf7\u6743\u9650");
            AndroidUsbServiceImpl.getInstance().disconnect(deviceName);
            return false;
        }
        HIDLog.i(LOG_TAG, deviceName + " -> " + "\u5df2\u6709\u6743\u9650");

        // specialConfig narrows the probe to one device kind; null tries both kinds.
        String deviceKey = detectPuid(rawDevice, specialConfig);
        if (deviceKey == null) {
            HIDLog.i(LOG_TAG, "\u901a\u8fc7\u6307\u4ee4\u68c0\u6d4b\uff0c\u8be5\u8bbe\u5907\u4e0d\u662f\u5f53\u524d\u9002\u914d\u7684\u8bbe\u5907");
            return false;
        }

        HIDLog.i(LOG_TAG, "\u901a\u8fc7\u6307\u4ee4\u68c0\u6d4b\uff0c\u786e\u5b9a\u8bbe\u5907\u7c7b\u578b puid -> " + deviceKey);
        cachePuid(rawDevice, deviceKey);

        HIDevice device = buildHidDevice(rawDevice, deviceKey);
        updateDevice(device, true);
        hidDeviceReady = true;
        return hidDeviceReady;
    }

    /**
     * Only devices cached by matchDevice are reported removed; anything else, including a type-2
     * device that never matched, returns false.
     */
    @Override
    synchronized public boolean onRawDeviceRemoved(RawDevice rawDevice) {
        HIDLog.i(LOG_TAG, "doDeviceDetached rawDevice : " + rawDevice);
        boolean hidDeviceRemoved = false;

        if (rawDevice == null) {
            return false;
        }
        // 只处理疑似串口设备
        if (rawDevice.getType() != 2) {
            return false;
        }

        String deviceKey = removeCachedPuid(rawDevice);
        if (deviceKey == null) {
            HIDLog.i(LOG_TAG, "\u5f53\u524d\u79fb\u9664\u7684\u8bbe\u5907\uff0c\u4e0d\u662f\u4e4b\u524d\u7f13\u5b58\u7684\u8fde\u63a5\u8bbe\u5907");
            return false;
        }
        HIDLog.i(LOG_TAG, "\u5f53\u524d\u79fb\u9664\u7684\u8bbe\u5907\uff0c\u662f\u4e4b\u524d\u7f13\u5b58\u7684\u8fde\u63a5\u8bbe\u5907 puid -> " + deviceKey);

        HIDevice device = buildHidDevice(rawDevice, deviceKey);
        updateDevice(device, false);
        hidDeviceRemoved = true;
        return hidDeviceRemoved;
    }

    /**
     * With no config it probes as an IC reader first and as a smart plate only if that finds
     * nothing. A HIDSmartPlateConfig or HIDICReaderConfig probes only that kind, and any other
     * config type returns null without probing.
     */
    private String detectPuid(RawDevice rawDevice, IHIDConfig ihiConfig) {
        String puid = null;
        if (ihiConfig == null) {
            HIDLog.i(LOG_TAG, "\u68c0\u6d4b\u662f\u5426\u662fIC\u8bfb\u5361\u5668");
            puid = queryPuid(rawDevice, DeviceType.ICREADER_DEVICE);
            if (puid == null) {
                HIDLog.i(LOG_TAG, "\u68c0\u6d4b\u662f\u5426\u662f\u667a\u80fd\u76d8");
                puid = queryPuid(rawDevice, DeviceType.SMART_PLATE_DEVICE);
            }
        } else {
            if (ihiConfig instanceof HIDSmartPlateConfig) {
                HIDLog.i(LOG_TAG, "\u68c0\u6d4b\u662f\u5426\u662f\u667a\u80fd\u76d8");
                puid = queryPuid(rawDevice, DeviceType.SMART_PLATE_DEVICE);
            } else if (ihiConfig instanceof HIDICReaderConfig) {
                HIDLog.i(LOG_TAG, "\u68c0\u6d4b\u662f\u5426\u662fIC\u8bfb\u5361\u5668");
                puid = queryPuid(rawDevice, DeviceType.ICREADER_DEVICE);
            }
        }
        return puid;
    }

    /**
     * Returns null if acquiring or detecting throws, with the exception logged. releaseDevice runs
     * in finally whatever the outcome, including when acquire itself failed and device is still
     * null.
     */
    private String queryPuid(RawDevice rawDevice, final DeviceType deviceType) {
        String puid = null;
        SerialDevice2 device = null;
        try {
            // 判断是否连得上预获取设备名的设备
            device = AndroidUsbDeviceManager.getInstance().acquireDeviceByName(deviceType, rawDevice.getName());
            HIDLog.i(LOG_TAG, "device -> " + device);
            puid = detectDeviceKey(deviceType, device);
        } catch (Exception e) {
            HIDLog.e(LOG_TAG, e);
        } finally {
            AndroidUsbDeviceManager.getInstance().releaseDevice(device);
        }
        return puid;
    }

    private void cachePuid(RawDevice rawDevice, String puid) {
        puidByDevice.put(rawDevice, puid);
    }

    private String removeCachedPuid(RawDevice rawDevice) {
        return puidByDevice.remove(rawDevice);
    }

    /**
     * Combines the raw device's USB names with the brand, model and type of the configured device
     * for this puid; manufacturer and product names stay empty below API 21.
     */
    private HIDevice buildHidDevice(RawDevice rawDevice, String puid) {
        String hiDeviceName = UsbDeviceUtil.toKey(rawDevice.getName());

        String manufacturerName = "";
        String productName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manufacturerName = rawDevice.getManufacturerName();
            productName = rawDevice.getProductName();
        }

        HIDevice configuredDevice = getConfiguredDevice(puid);
        // 填上PUID对应的品牌、型号、类型等信息
        String brand = configuredDevice.getBrand();
        String model = configuredDevice.getModel();
        HIDeviceType type = configuredDevice.getType();

        return new HIDevice.Builder()
                .withPuid(puid)
                .withName(hiDeviceName)
                .withManufacturerName(manufacturerName)
                .withProductName(productName)
                .withBrand(brand)
                .withModel(model)
                .withType(type)
                .build();
    }

    @Override
    public void registerReaderCallback(ReaderCardEnum readerCardEnum, OnPortCheckListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerSmartPlateCallback(SmartPlateEnum smartPlateEnum, SmartPlateCallback callback) {
        throw new UnsupportedOperationException();
    }
}
