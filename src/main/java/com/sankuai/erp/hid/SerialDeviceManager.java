/*
 * Keeps a cache of serial smart plates and IC readers, fed by the peripheral DeviceManager, and
 * answers search callbacks and config updates from it. The constructor runs init, which registers
 * deviceStatusListener and caches at most one already-listed device of each kind.
 * registerReaderCallback and registerSmartPlateCallback store a pending listener, force a refresh
 * of the cached device and report progress. deviceStatusListener then completes or fails that
 * listener on the next ATTACHED event and clears it, so each search is answered once. setConfig
 * keeps the configs list and tells AbstractReaderFactory whether a cached device matches, and stop
 * unregisters the listener.
 */
package com.sankuai.erp.hid;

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
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.DeviceMapper;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.DeviceManager;
import com.sankuai.peripheral.manage.DeviceStatusListener;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.constant.DeviceStatus;

import java.util.Iterator;
import java.util.Map;

/**
 * 串口HID设备（智能托盘、IC读卡器）管理类
 */
public class SerialDeviceManager extends AbsSerialDeviceManager {

    private static final String LOG_TAG = "SerialDeviceManager";
    private static final String LOG_TAG_ALT = "SerialDeviceManager";

    /**
     * Pending smart plate search set by registerSmartPlateCallback. It is reset to null as soon as
     * onSuccess or onFailure is called, so a later event cannot answer it twice.
     */
    private SmartPlateCallback smartPlateListener;
    /**
     * Pending IC reader search set by registerReaderCallback, cleared in the same way after one
     * answer.
     */
    private OnPortCheckListener icReaderListener;
    //默认类型为HAO_SHUN
    private SmartPlateEnum smartPlateEnum = SmartPlateEnum.HAO_SHUN;

    /**
     * Runs for every status change DeviceManager reports once init has registered it. ATTACHED
     * events resolve pending searches and add the device to the cache, and DETACHED events remove
     * the matching cached device.
     */
    private final DeviceStatusListener deviceStatusListener = new DeviceStatusListener() {
        @Override
        public void onDeviceStatusChanged(DeviceStatus status, Device device, KnownDevice knownDevice) {
            if (status == DeviceStatus.ATTACHED) {
                // A device of unknown type fails both pending searches, and the device itself is
                // not cached.
                if (!KnownDevice.hasDeviceType(knownDevice)) {
                    if (smartPlateListener != null) {
                        smartPlateListener.onFailure("not find!");
                        smartPlateListener = null;
                    }
                    if (icReaderListener != null) {
                        icReaderListener.onFailure("not find");
                        icReaderListener = null;
                    }
                } else if (knownDevice.deviceType.equals("SmartPlate") || knownDevice.deviceType.equals("IcReader")){
                    HIDevice hidDevice = DeviceMapper.toHIDevice(device, knownDevice);

                    if (smartPlateListener != null && knownDevice.deviceType.equals("SmartPlate")) {
                        // The model must equal the puid of the type last passed to
                        // registerSmartPlateCallback, which is HAO_SHUN until then. For example, a
                        // search for type A succeeds only when a plate whose model is A's puid
                        // attaches.
                        if (smartPlateEnum.getPuid().equals(knownDevice.deviceModel)) {
                            HIDSmartPlateConfig config = new HIDSmartPlateConfig(device.deviceName, SmartPlateEnum.getSmartPlateEnum(knownDevice.deviceModel));
                            smartPlateListener.onSuccess(config);
                            smartPlateListener = null;
                        } else {
                            // On a mismatch the search fails, and each cached plate whose puid
                            // differs from the new model is replaced in the cache by the attached
                            // device.
                            smartPlateListener.onFailure("wrong type");
                            smartPlateListener = null;
                            for (Map.Entry<String, HIDevice> entry :devicesByType.get(HIDeviceType.SMART_PLATE).entrySet()) {
                                if (!knownDevice.deviceModel.equals(entry.getValue().getPuid())) {
                                    updateDevice(hidDevice, true);
                                    updateDevice(entry.getValue(), false);
                                }
                            }
                            // Returning here skips the IC reader check and the final cache update,
                            // because the loop above has already updated the cache.
                            return;
                        }
                    }
                    // An IC reader search succeeds for any attached reader. Its enum comes from
                    // the reported model and is not compared with the type that was requested.
                    if (icReaderListener != null && knownDevice.deviceType.equals("IcReader")) {
                        HIDICReaderConfig config = new HIDICReaderConfig(device.deviceName, ReaderCardEnum.getReaderEnum(knownDevice.deviceModel));
                        icReaderListener.onSuccess(config);
                        icReaderListener = null;
                    }

                    HIDLog.i(LOG_TAG,"检测到HID设备插入：" + device.toString());
                    // Runs for every handled attach, with or without a pending search, so the
                    // newly attached device is always cached.
                    updateDevice(hidDevice, true);
                }
            } else if (status == DeviceStatus.DETACHED && !KnownDevice.hasDeviceType(knownDevice)){
                // Smart plates are checked first, and the return after the first match means
                // readers are then not searched.
                for (Map.Entry<String, HIDevice> entry : devicesByType.get(HIDeviceType.SMART_PLATE).entrySet()) {
                    if (device.deviceName.equals(DeviceMapper.stripComPrefix(entry.getValue().getName())) || device.deviceName.equals(DeviceMapper.stripUsbPrefix(entry.getValue().getName()))) {
                        HIDLog.i(LOG_TAG,"检测到设备拔出:"+device.toString());
                        updateDevice(entry.getValue(),false);
                        return;
                    }
                }
                for (Map.Entry<String, HIDevice> entry :devicesByType.get(HIDeviceType.IC_READER).entrySet()) {
                    if (device.deviceName.equals(DeviceMapper.stripComPrefix(entry.getValue().getName())) || device.deviceName.equals(DeviceMapper.stripUsbPrefix(entry.getValue().getName()))) {
                        HIDLog.i(LOG_TAG,"检测到设备拔出:"+device.toString());
                        updateDevice(entry.getValue(),false);
                        break;
                    }
                }
            } else if (status == DeviceStatus.DETACHED && KnownDevice.hasDeviceType(knownDevice)) {
                HIDevice hidDevice = DeviceMapper.toHIDevice(device, knownDevice);
                HIDLog.i(LOG_TAG,"检测到设备拔出:"+device.toString());
                updateDevice(hidDevice,false);
            }
        }
    };

    public SerialDeviceManager(DeviceConnectionListener listener, RawDeviceManager rawDeviceManager) {
        super(listener, rawDeviceManager);
        init();
    }

    /**
     * 注册设备状态监听，并缓存当前已连接的非USB智能托盘和IC读卡器
     */
    @Override
    protected void init() {
        DeviceManager.getInstance().addListener(deviceStatusListener);

        for (Device device : DeviceManager.getInstance().listDevices()) {
            KnownDevice knownDevice = device.known;
            // USB devices and devices with no known descriptor are skipped, so only known serial
            // devices are cached here.
            if (device.type == Device.Type.USB || knownDevice == null) {
                continue;
            }
            HIDevice hidDevice = DeviceMapper.toHIDevice(device, knownDevice);
            // The isEmpty checks cache only the first listed device of each kind; any later device
            // of the same kind is ignored.
            if (hidDevice.getType().equals(HIDeviceType.SMART_PLATE) && devicesByType.get(HIDeviceType.SMART_PLATE).isEmpty()) {
                HIDLog.i(LOG_TAG, "初始化时更新当前hid设备缓存：" + device.toString());
                updateDevice(hidDevice, true);
            }
            if(hidDevice.getType().equals(HIDeviceType.IC_READER) && devicesByType.get(HIDeviceType.IC_READER).isEmpty()){
                HIDLog.i(LOG_TAG,"初始化时更新当前hid设备缓存：" + device.toString());
                updateDevice(hidDevice,true);
            }
        }
    }

    @Override
    public void stop() {
        // Only unregisters the listener; cached devices, configs and pending search listeners are
        // left as they are.
        DeviceManager.getInstance().removeListener(deviceStatusListener);
    }

    @Override
    public boolean matchDevice(RawDevice rawDevice, IHIDConfig iConfig) {
        return false;
    }

    @Override
    public boolean onRawDeviceRemoved(RawDevice rawDevice) {
        return false;
    }

    @Override
    public void setConfig(IHIDConfig config) {
        if (config == null) {
            HIDLog.e(LOG_TAG, "checkConnect config is null");
            AbstractReaderFactory.markUnmatched();
            return;
        }
        synchronized (this) {
            // With no port, the config is checked against cached devices by puid and then
            // appended, without replacing an earlier config of the same kind.
            if (config.getPort() == null) {
                if (config instanceof HIDICReaderConfig) {
                    ReaderCardEnum type = (ReaderCardEnum) config.getEnumType();
                    for (Map.Entry<String, HIDevice> entry : devicesByType.get(HIDeviceType.IC_READER).entrySet()) {
                        if (entry == null) {
                            continue;
                        }

                        // Entries before the matching one set the flag to unmatched; the loop stops
                        // at the first matching entry, so a cached matching reader always decides
                        // the result.
                        if (entry.getKey() != null && entry.getKey().equals(type.getPuid())) {
                            AbstractReaderFactory.markMatched();
                            break;
                        } else {
                            AbstractReaderFactory.markUnmatched();
                        }
                    }
                } else if (config instanceof HIDSmartPlateConfig) {
                    SmartPlateEnum type = (SmartPlateEnum) config.getEnumType();
                    for (Map.Entry<String, HIDevice> entry : devicesByType.get(HIDeviceType.SMART_PLATE).entrySet()) {
                        if (entry == null) {
                            continue;
                        }

                        if (entry.getKey() != null && entry.getKey().equals(type.getPuid())) {
                            //强制刷新端口
                            DeviceManager.getInstance().forceRefresh(findPeripheralDevice(entry.getValue()));
                            AbstractReaderFactory.markMatched();
                        } else {
                            AbstractReaderFactory.markUnmatched();
                        }
                    }
                }
                configs.add(config);
            } else {
                //若本地已有相同类型的config，移除原来的config
                if (config instanceof HIDICReaderConfig) {
                    for (IHIDConfig iHIDConfig : configs) {
                        if (iHIDConfig instanceof HIDICReaderConfig) {
                            configs.remove(iHIDConfig);
                            // The loop stops right after the removal, so the list is not iterated
                            // again once it has changed and at most one config is dropped.
                            break;
                        }
                    }
                    Map<String, HIDevice> devices = devicesByType.get(HIDeviceType.IC_READER);
                    if (devices.get(((ReaderCardEnum) config.getEnumType()).getPuid()) != null) {
                        AbstractReaderFactory.markMatched();
                    } else {
                        AbstractReaderFactory.markUnmatched();
                    }
                } else if (config instanceof HIDSmartPlateConfig) {
                    for (IHIDConfig iHIDConfig : configs) {
                        if (iHIDConfig instanceof HIDSmartPlateConfig) {
                            configs.remove(iHIDConfig);
                            if (devicesByType.get(HIDeviceType.SMART_PLATE).get(((SmartPlateEnum) iHIDConfig.getEnumType()).getPuid()) != null) {
                                AbstractReaderFactory.markMatched();
                            } else {
                                AbstractReaderFactory.markUnmatched();
                            }
                            break;
                        }
                    }
                }
                configs.add(config);
                HIDLog.i(LOG_TAG, "更新mConfigs -> " + config);
            }
        }
    }

    @Override
    public void registerReaderCallback(ReaderCardEnum type, final OnPortCheckListener listener) {
        synchronized (this) {
            if (type == null) {
                HIDLog.e(LOG_TAG, "ReaderCardEnum type is null");
                return;
            }
            if (listener == null) {
                HIDLog.e(LOG_TAG, "OnPortCheckListener listener is null");
                return;
            }
            HIDICReaderConfig config = new HIDICReaderConfig();
            icReaderListener = listener;
            // Only the first non-null cache entry is examined: it either fails the search or
            // starts the refresh, and the method returns either way.
            for (Map.Entry<String, HIDevice> entry : devicesByType.get(HIDeviceType.IC_READER).entrySet()) {
                if (entry == null) {
                    continue;
                }

                // A cached reader of a different type fails the search at once and clears the
                // pending listener.
                if (!type.isSame(entry.getValue().getPuid())) {
                    listener.onFailure("wrong type");
                    icReaderListener = null;
                    return;
                }
                config.setReaderCardEnum(type);
                config.setPort(DeviceMapper.stripComPrefix(entry.getValue().getName()));
                DeviceManager.getInstance().forceRefresh(findPeripheralDevice(entry.getValue()));
                HIDLog.i(LOG_TAG, "begin force refresh");
                // Progress reports step 1 out of the number of devices DeviceManager currently
                // lists. The final answer comes later from deviceStatusListener.
                listener.onProgress(config, 1 , DeviceManager.getInstance().listDevices().size());
                return;
            }

        }
        // Reached only when no non-null reader entry is cached; these two steps run outside the
        // lock.
        listener.onFailure("not find");
        icReaderListener = null;
    }

    @Override
    public void registerSmartPlateCallback(SmartPlateEnum type, final SmartPlateCallback listener) {
        synchronized (this) {
            if (type == null) {
                HIDLog.e(LOG_TAG, "SmartPlateEnum type is null");
                return;
            }
            if (listener == null) {
                HIDLog.e(LOG_TAG, "OnSmartPlatePortCheckListener listener is null");
                return;
            }
            HIDSmartPlateConfig config = new HIDSmartPlateConfig();
            // Stored so that deviceStatusListener can answer this search once the forced refresh
            // reports the plate.
            smartPlateListener = listener;
            for (Map.Entry<String, HIDevice> entry : devicesByType.get(HIDeviceType.SMART_PLATE).entrySet()) {
                // Unlike the reader search, the cached plate's type is not compared here; a null
                // entry is the only early failure.
                if (entry == null) {
                    listener.onFailure("wrong type");
                    smartPlateListener = null;
                    return;
                }
                smartPlateEnum = type;
                config.setSmartPlateEnum(type);
                config.setPort(DeviceMapper.stripComPrefix(entry.getValue().getName()));
                DeviceManager.getInstance().forceRefresh(findPeripheralDevice(entry.getValue()));
                HIDLog.i(LOG_TAG, "begin force refresh");
                listener.onProgress(config, 1 ,DeviceManager.getInstance().listDevices().size());
                return;
            }
        }
        listener.onFailure("not find");
        smartPlateListener = null;
    }

    @Override
    public void clearDevicesOfType(HIDeviceType type) {

    }


    @Override
    public void removeReaderConfig() {
        // Drops only the first reader config, because the loop ends right after the removal.
        for (IHIDConfig config : configs) {
            if (config instanceof HIDICReaderConfig) {
                configs.remove(config);
                break;
            }
        }
    }

    @Override
    public void removeSmartPlateConfig() {
        for (IHIDConfig config : configs) {
            if (config instanceof HIDSmartPlateConfig) {
                configs.remove(config);
                break;
            }
        }
    }

    @Override
    public ReaderCardEnum getReaderCardType() {
        // Returns the type of the first reader config in the list, or null when there is none.
        for (IHIDConfig config : configs) {
            if (config instanceof HIDICReaderConfig) {
                ReaderCardEnum type  = (ReaderCardEnum)config.getEnumType();
                return type;
            }
        }
        return null;
    }

    /**
     * 通过HID设备查找Peripheral设备
     * @param device HIDevice
     * @return Peripheral设备
     */
    public Device findPeripheralDevice(HIDevice device){
        // Uses the same name matching as detach handling: the cached name, with its COM or USB
        // prefix stripped, must equal the peripheral's name.
        for (Device findDevice : DeviceManager.getInstance().listDevices()) {
            if (findDevice.deviceName.equals(DeviceMapper.stripComPrefix(device.getName())) || findDevice.deviceName.equals(DeviceMapper.stripUsbPrefix(device.getName()))) {
                return findDevice;
            }
        }
        // Returns null when no listed peripheral matches; the callers in this class pass the
        // result straight to forceRefresh.
        return null;
    }
}
