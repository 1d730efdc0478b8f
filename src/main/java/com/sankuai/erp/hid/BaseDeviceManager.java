/*
 * Keeps a per-type registry of connected human-interface devices, keyed by puid, on top of a
 * RawDeviceManager. start registers a RawDeviceDispatcher, opens the raw service and hands every
 * present raw device to the subclass's onRawDeviceAdded; later raw add, attach, remove and detach
 * events follow the same path. All such dispatches run on a background executor. updateDevice
 * edits the registry and notifies the DeviceConnectionListener. stop reverses start: devices are
 * removed, the service is closed and the listener is unregistered.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.HIDeviceSet;
import com.sankuai.erp.hid.bean.ICReaderInfo;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.bean.SmartPlateInfo;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.helper.PresetDeviceRegistry;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.hid.util.ExecutorFactory;
import com.sankuai.erp.hid.util.SafeRunnable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 例如外设IC读卡器, 内部管理读卡器所有的设备
 */
public abstract class BaseDeviceManager {

    private static final String TAG = "BaseDeviceManager";
    // 设备放入设备列表的操作码
    private static final int ACTION_ADD = 1;
    // 设备移除设备列表的操作码
    private static final int ACTION_REMOVE = 2;

    /**
     * Filled with an empty ConcurrentHashMap for every HIDeviceType in the constructor, so
     * getDevicesOfType, findConnectedDevice and clearDevicesOfType can read any type without a
     * null check.
     */
    public Map<HIDeviceType, Map<String, HIDevice>> devicesByType;
    // 原始设备监听
    public RawDeviceDispatcher rawDeviceListener;
    // 设备状态监听
    DeviceConnectionListener stateListener;
    // 底层设备操作类
    public RawDeviceManager deviceService;

    /**
     * Background thread for raw device dispatch, so subclass add and remove handling never runs on
     * the thread that calls start, stop or the raw listener callbacks.
     */
    private ExecutorService checkExecutor = ExecutorFactory.createExecutor("mDeviceCheckThread");

    /**
     * Set by stop and not cleared anywhere in this class, so after stop has run, addAllDevices
     * returns without scanning raw devices.
     */
    private volatile boolean destroying = false;

    BaseDeviceManager(DeviceConnectionListener connectionListener, RawDeviceManager manager) {
        devicesByType = new EnumMap<>(HIDeviceType.class);
        rawDeviceListener = new RawDeviceDispatcher();
        this.stateListener = connectionListener;
        deviceService = manager;
        for (HIDeviceType type : HIDeviceType.values()) {
            devicesByType.put(type, new ConcurrentHashMap<>());
        }
    }

    /**
     * 启动器件管理
     */
    public void start() {
        if (deviceService == null) {
            HIDLog.e(TAG, "start: DeviceService is null");
            return;
        }
        // The listener is attached before open and before the initial scan, so devices appearing
        // during startup are still reported; a device seen by both paths may go through
        // onRawDeviceAdded twice.
        deviceService.addListener(rawDeviceListener);
        deviceService.open();
        onStart();
    }

    protected void onStart() {
        addAllDevices();
    }

    protected void onStop() {
        removeAllDevices();
    }

    /**
     * 添加所有指定的设备
     */
    protected void addAllDevices() {
        if (destroying) {
            HIDLog.w(TAG, "如果当前处于是destroy流程中，不去初始化设备列表");
            return;
        }
        dispatchRawDevices(deviceService.getRawDevices(), ACTION_ADD);
    }

    /**
     * 清空设备
     */
    protected void removeAllDevices() {
        dispatchRawDevices(deviceService.getRawDevices(), ACTION_REMOVE);
    }

    /**
     * 外设管理器注销
     */
    public void stop() {
        // The flag is set before anything else so a concurrent addAllDevices skips; removal is
        // dispatched before the service closes, and the listener is detached last.
        destroying = true;
        if (deviceService == null) {
            HIDLog.e(TAG, "stop: DeviceService is null");
            return;
        }
        onStop();
        deviceService.close();
        deviceService.removeListener(rawDeviceListener);
    }

    protected abstract boolean onRawDeviceAdded(RawDevice device);

    public abstract boolean onRawDeviceRemoved(RawDevice device);

    /**
     * Adds or removes the device under its puid in the map for its type, replacing any device with
     * the same puid, then reports connected or disconnected; removal notifies the listener even
     * when the puid was absent.
     */
    protected void updateDevice(HIDevice device, boolean addToList) {
        if (device == null || device.getType() == null) {
            return;
        }
        Map<String, HIDevice> devices = devicesByType.get(device.getType());
        if (devices != null) {
            if (addToList) {
                devices.put(device.getPuid(), device);
            } else {
                devices.remove(device.getPuid());
            }
            if (stateListener == null) {
                HIDLog.e(TAG, "DeviceStateListener is null");
                return;
            }
            if (addToList) {
                stateListener.onDeviceAttached(device);
            } else {
                stateListener.onDeviceDetached(device);
            }
        }
    }

    /**
     * 构造当前的读卡器信息
     */
    ICReaderInfo buildIcReaderInfo() {
        // Values are copied into a list and the first is taken in ConcurrentHashMap iteration
        // order, which is not insertion order, so with several IC readers the chosen one does not
        // follow connect order.
        List<HIDevice> icReaderList = new ArrayList<>(getDevicesOfType(HIDeviceType.IC_READER).values());
        if (icReaderList.isEmpty()) {
            return null;
        }
        // 默认取第一个
        HIDevice device = icReaderList.get(0);
        ICReaderInfo readerInfo = new ICReaderInfo();
        readerInfo.setName(device.getName());
        // The reader kind is looked up from the puid, not from the name.
        readerInfo.setType(ReaderCardEnum.getReaderEnum(device.getPuid()));
        return readerInfo;
    }

    /**
     * 构造当前的智能盘信息
     */
    SmartPlateInfo buildSmartPlateInfo() {
        List<HIDevice> smartPlateList = new ArrayList<>(getDevicesOfType(HIDeviceType.SMART_PLATE).values());
        if (smartPlateList.isEmpty()) {
            return null;
        }
        HIDLog.i(TAG, "缓存的智能盘列表：" + smartPlateList);
        for (HIDevice hiDevice : smartPlateList) {
            HIDLog.i(TAG, "device -> " + hiDevice);
        }
        // 默认取第一个
        HIDevice device = smartPlateList.get(0);
        SmartPlateInfo plateInfo = new SmartPlateInfo();
        plateInfo.setName(device.getName());
        plateInfo.setType(SmartPlateEnum.getSmartPlateEnum(device.getPuid()));
        return plateInfo;
    }

    /**
     * 从配置中获取设备
     */
    public HIDevice getConfiguredDevice(String puid) {
        if (puid == null) {
            HIDLog.e(TAG, "getDeviceType params is null");
            return null;
        }
        // Looks the puid up in the preset registry's device set, independent of what is currently
        // connected.
        HIDeviceSet hiDeviceSet = PresetDeviceRegistry.getInstance().getDevices();
        if (hiDeviceSet == null) {
            HIDLog.e(TAG, "getDeviceType hiDeviceSet is null");
            return null;
        }
        return hiDeviceSet.getHIDConfigByPuid(puid);
    }

    /**
     * 查找已连接的设备
     */
    public HIDevice findConnectedDevice(String puid) {
        HIDevice device = null;
        if (puid == null) {
            return null;
        }
        // Types are scanned in enum declaration order, and the first map holding the puid wins.
        for (HIDeviceType type : HIDeviceType.values()) {
            Map<String, HIDevice> devices = devicesByType.get(type);
            if (devices.containsKey(puid)) {
                device = devices.get(puid);
                break;
            }
        }
        return device;
    }

    public Map<String, HIDevice> getDevicesOfType(HIDeviceType type) {
        return devicesByType.get(type);
    }

    public void clearDevicesOfType(HIDeviceType type) {
        devicesByType.get(type).clear();
    }

    /**
     * A null or empty list returns at once; otherwise the whole list is processed in one task on
     * checkExecutor, skipping null entries and ignoring the boolean results of the subclass
     * callbacks.
     */
    private void dispatchRawDevices(final List<RawDevice> devices, final int action) {
        if (EmptyChecks.isAnyEmpty(devices)) {
            HIDLog.i(TAG, "checkInSubThread rawDeviceList size 0");
            return;
        }
        checkExecutor.execute(new SafeRunnable() {
            @Override
            protected void doRun() {
                for (RawDevice device : devices) {
                    if (device == null) {
                        continue;
                    }
                    if (action == ACTION_ADD) {
                        onRawDeviceAdded(device);
                    } else if (action == ACTION_REMOVE) {
                        onRawDeviceRemoved(device);
                    }
                }
            }
        });
    }

    /**
     * Added and attached both map to ACTION_ADD, removed and detached to ACTION_REMOVE, and each
     * wraps the single device in a list for dispatchRawDevices.
     */
    private class RawDeviceDispatcher implements com.sankuai.erp.hid.callback.RawDeviceListener {

        @Override
        public void onDeviceAdded(RawDevice device) {
            dispatchRawDevices(toSingletonList(device), ACTION_ADD);
        }

        @Override
        public void onDeviceRemoved(RawDevice device) {
            dispatchRawDevices(toSingletonList(device), ACTION_REMOVE);
        }

        @Override
        public void onDeviceAttached(RawDevice device) {
            dispatchRawDevices(toSingletonList(device), ACTION_ADD);
        }

        @Override
        public void onDeviceDetached(RawDevice device) {
            dispatchRawDevices(toSingletonList(device), ACTION_REMOVE);
        }

        private List<RawDevice> toSingletonList(RawDevice device) {
            List<RawDevice> devices = new ArrayList<>(1);
            devices.add(device);
            return devices;
        }
    }

}
