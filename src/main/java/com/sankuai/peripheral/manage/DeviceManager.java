/*
 * Process-wide entry point for peripheral management. It is a lazily built singleton, always a
 * DeviceManagerImpl, that lists devices, adds lease and known-device data to them, hands out
 * leases and connections, and passes status events to listeners. Subclasses supply scanning, the
 * device cache, connection creation, checker running and refresh. getInstance requires the
 * subclass constructor to have set both managers, then runs init and registers a LastInnerChecker.
 * Each checker is first run against a FakeDevice to learn whether it reads, writes or does
 * neither, and that CheckMode decides how runChecker runs it.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.manage.check.DeviceChecker;
import com.sankuai.peripheral.manage.check.LastInnerChecker;
import com.sankuai.peripheral.manage.constant.CheckMode;
import com.sankuai.peripheral.manage.constant.DeviceStatus;
import com.sankuai.peripheral.manage.constant.DispatchSwitch;
import com.sankuai.peripheral.util.ObjectUtils2;
import com.sankuai.peripheral.util.StringUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DeviceManager {
    protected static final String TAG = "DeviceManager";
    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    private static volatile DeviceManager instance;
    // 独占管理器，默认所有Impl里必须初始化的
    protected ExclusiveManager exclusiveManager;
    // 已知设备管理器
    protected KnownDeviceManager knownDeviceManager;
    private final ArrayList<StatusListener> listeners = new ArrayList<>();
    /**
     * Protected so that subclasses can report events through this one dispatcher to every
     * registered listener.
     */
    protected StatusDispatcher statusDispatcher = new StatusDispatcher();

    // total status dispatcher (protected by listeners)
    protected final class StatusDispatcher implements StatusListener {
        @Override
        public void onStatusChanged(DeviceStatus status, Device device, KnownDevice knownDevice) {
            // While DispatchSwitch reports disabled, events are dropped, not queued.
            if (!DispatchSwitch.isDisabled()) {
                ArrayList<StatusListener> removed = new ArrayList<>();
                ArrayList<StatusListener> dispatches;
                synchronized (listeners) {
                    // The snapshot is taken under the lock and the callbacks run outside it. A
                    // listener can therefore add or remove listeners during its callback without a
                    // concurrent-modification failure, and a listener removed in this round still
                    // gets this event.
                    dispatches = new ArrayList<>(listeners);
                    Iterator<StatusListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        StatusListener listener = iterator.next();
                        if (listener instanceof DeviceNameFilterListener) {
                            // Only on FORCE_REFRESH is a name-filter listener for this device
                            // one-shot. For example, after watchDevice on "ttyS1", a FORCE_REFRESH
                            // for "ttyS1" reaches it once and then unregisters it, while other
                            // statuses keep it. device must be non-null whenever such a listener
                            // is present.
                            if (status == DeviceStatus.FORCE_REFRESH && StringUtil2.equalsNullSafe(((DeviceNameFilterListener) listener).getDeviceName(), device.deviceName)) {
                                iterator.remove();
                                removed.add(listener);
                            }
                        }
                        // 通知一遍须精准通知，不应该一直重复通知指定设备名的listener
                        listeners.removeAll(removed);
                    }
                }

                for (StatusListener listener : dispatches) {
                    listener.onStatusChanged(status, device, knownDevice);
                }
            }
        }
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    // The subclass constructor must set exclusiveManager and knownDeviceManager;
                    // both are checked right after it runs and before init.
                    DeviceManager manager = new DeviceManagerImpl();
                    DeviceLogger.debug(TAG, "初始化DeviceManager");
                    // 方便调试
                    ObjectUtils2.requireNonNull(manager.exclusiveManager, "ExclusiveManager must be initialized in impl.");
                    ObjectUtils2.requireNonNull(manager.knownDeviceManager, "ExclusiveManager must be initialized in impl.");
                    manager.init();
                    // 加入最后的保底检查器
                    manager.addChecker(new LastInnerChecker());
                    instance = manager;
                }
            }
        }
        return instance;
    }

    // 将框架日志设置为业务日志，可以用于debug，方便出问题后排查
    public static void setLogger(ILogger logger) {
        DeviceLogger.setLogger(logger);
    }

    // 如果Impl里面需要设置什么的，写到这个里面
    protected void init() {

    }

    @NotNull
    public final List<Device> listDevices() {
        // The scanned list is changed in place: each device's exclusive and known fields are
        // overwritten on every listing.
        List<Device> devices = scanDevices();

        Map<String, Exclusive> nameExclusiveMapping = exclusiveManager.getAllExclusives();
        for (Device device : devices) {
            device.exclusive = nameExclusiveMapping.get(device.deviceName);
            device.known = knownDeviceManager.getKnownDevice(device);
        }

        return devices;
    }

    @NotNull
    protected abstract List<Device> scanDevices();

    @NotNull
    public final List<Device> listSavedDevices() {
        List<Device> devices = readCachedDevices();
        // A null cache result becomes an immutable empty list, so callers must not add to it.
        if (devices == null) {
            devices = Collections.emptyList();
        }
        else {
            Map<String, Exclusive> nameExclusiveMapping = exclusiveManager.getAllExclusives();
            for (Device device : devices) {
                device.exclusive = nameExclusiveMapping.get(device.deviceName);
                device.known = knownDeviceManager.getKnownDevice(device);
            }
        }
        return devices;
    }

    @NotNull
    protected abstract List<Device> readCachedDevices();

    /** 供列出设备后选打开设备用的 */
    // 只看当前设备有没有被占有
    public final boolean isDeviceFree(Device device) {
        ObjectUtils2.requireNonNull(device, "Device is null.");
        // Free here means only that no lease is recorded under the name; the device may not be
        // present at all.
        return exclusiveManager.getExclusive(device.deviceName) == null;
    }

    public final boolean isDeviceFree(String deviceName) {
        ObjectUtils2.requireNonNull(deviceName, "Device is null.");
        return exclusiveManager.getExclusive(deviceName) == null;
    }

    // 只管占有设备，不管其他参数
    public final boolean lockDevice(String deviceName, Exclusive exclusive) {
        ObjectUtils2.requireNonNull(deviceName, "Device is null.");
        ObjectUtils2.requireNonNull(exclusive, "Exclusive is null.");
        // Returns true when the name was free and is now taken, or when an equal Exclusive already
        // holds it. It returns false when a different holder has it.
        return exclusiveManager.addExclusive(deviceName, exclusive);
    }

    // 释放对设备的占有
    public final void releaseDevice(String deviceName) {
        ObjectUtils2.requireNonNull(deviceName, "deviceName is null.");
        exclusiveManager.removeExclusive(deviceName);
    }

    // 检查场景下传入的假设备直接返回假连接
    public final Connection createConnection(Device device, Exclusive exclusive) {
        ObjectUtils2.requireNonNull(device, "Device is null.");
        ObjectUtils2.requireNonNull(exclusive, "Exclusive is null.");

        // A fake device returns its one shared FakeConnection, which records read and write calls
        // for mode detection.
        if (device instanceof FakeDevice) {
            return ((FakeDevice) device).getConnection();
        }
        return createConnection(device.deviceName, exclusive);
    }

    public final Connection createConnection(String deviceName, Exclusive exclusive) {
        ObjectUtils2.requireNonNull(deviceName, "deviceName is null.");
        ObjectUtils2.requireNonNull(exclusive, "Exclusive is null.");

        // The name-only path refuses the fake name, because it has no FakeDevice object to take
        // the connection from.
        if (FakeDevice.isFakeDevice(deviceName)) {
            throw new UnsupportedOperationException("Please createConnection with Device in check process.");
        }
        return doCreateConnection(deviceName, exclusive);
    }

    protected abstract Connection doCreateConnection(String deviceName, Exclusive exclusive);

    public void addListener(StatusListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(StatusListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    // 强制刷新该设备
    public void forceRefresh(Device device) {
        DeviceLogger.debug(TAG, "forceRefresh " + device.deviceName);

        ObjectUtils2.requireNonNull(device, "device is null.");
        doRefresh(device);
    }

    // 只监听指定设备名的设备
    public void watchDevice(Device device, StatusListener listener) {
        synchronized (listeners) {
            // Registers a wrapper and not the listener itself, so removeListener with the original
            // listener does not remove this registration.
            listeners.add(new DeviceNameFilterListener(device.deviceName, listener));
        }
        // 立即刷新一遍该设备
        doRefresh(device);
    }

    public void addChecker(DeviceChecker checker) {
        addChecker(checker, true);
    }

    // 先用假设备试跑检查器得到检查模式，再执行检查
    public void addChecker(DeviceChecker checker, boolean hasListener) {
        ObjectUtils2.requireNonNull(checker, "DeviceChecker is null.");

        // 生成假Device，获取CheckModel
        FakeDevice fakeDevice = new FakeDevice();
        try {
            // Exceptions are ignored, since a checker may fail on fake data; all that matters is
            // which I/O methods it touched.
            checker.check(fakeDevice);
        } catch (Exception e) {
        }

        // Checker的具体执行
        runChecker(fakeDevice.getCheckMode(), checker, hasListener);
    }

    public void removeChecker(DeviceChecker checker) {
        ObjectUtils2.requireNonNull(checker, "DeviceChecker is null.");
        doRemoveChecker(checker);
    }

    protected abstract void runChecker(CheckMode checkMode, DeviceChecker checker, boolean needDispatch);
    protected abstract void doRemoveChecker(DeviceChecker checker);

    protected abstract void doRefresh(Device device);

}
