/*
 * Coordinates platform-specific peripheral support behind a reference-counted lifecycle. The first
 * init loads the platform's config, asks the subclass for three factories and two device managers,
 * and starts the managers. The last matching destroy releases readers and stops them again.
 * Managers report connection events back through this object as their DeviceConnectionListener;
 * each event is sent to monitoring with the device's properties and then passed on to every
 * registered listener. Lookups walk the managers list in order, HID manager first and serial
 * manager second, and return the first hit. Config calls go straight to serialManager, so they
 * need a completed init.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.ICReaderInfo;
import com.sankuai.erp.hid.bean.IHIDConfig;
import com.sankuai.erp.hid.bean.SmartPlateInfo;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.callback.ManagerCallback;
import com.sankuai.erp.hid.callback.OnPortCheckListener;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.log.LogAdapter;
import com.sankuai.erp.hid.monitor.HidMonitorReporter;
import com.sankuai.erp.hid.util.ConfigLoader;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;
import com.sankuai.peripheral.manage.DeviceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 设备管理器
 *
 */

public abstract class AbsPlatformManager implements DeviceConnectionListener {

    private static final String TAG = "AbsPlatformManager";

    /**
     * Returned by findDevice and findDeviceByKey when no manager knows the key, so callers always
     * get a non-null HIDevice whose type is DEFAULT instead of null.
     */
    protected final static HIDevice DEFAULT_DEVICE = new HIDevice.Builder().withType(HIDeviceType.DEFAULT).build();

    /**
     * Only the change from 0 to 1 runs setup and only the change from 1 to 0 runs teardown; every
     * call in between just moves the count.
     */
    private AtomicInteger initCount = new AtomicInteger(0); // 引用所有本类的单例的个数

    protected abstract ChannelProvider createChannelFactory();

    protected abstract CardReaderFactory createReaderFactory();

    protected abstract SmartPlateFactory createSmartPlateFactory();

    /**
     * 创建 Hid 设备管理器
     */
    protected abstract AbsHIDDeviceManager createCardManager();

    /**
     * 创建串口设备管理器
     */
    protected abstract AbsSerialDeviceManager createSerialManager();

    /**
     * 注册读卡器的状态回调
     *
     * @param readerType     刷卡设备事件
     * @param portCheckEvent 刷卡设备状态监听事件
     */
    protected abstract void registerReaderCallback(ReaderCardEnum readerType, OnPortCheckListener portCheckEvent);

    /**
     * 注册智能托盘回调
     *
     * @param plateType  设备类型
     * @param plateEvent 智能托盘设备类型监听事件
     */
    protected abstract void registerSmartPlateCallback(SmartPlateEnum plateType, SmartPlateCallback plateEvent);

    protected abstract void onInitialized();

    protected abstract void onDestroyed();

    protected abstract String getPlatformName();

    // Hid设备管理器。管理有 vid，pid 标识的设备。
    protected AbsHIDDeviceManager cardManager;

    // 串口设备管理器。读卡器、钱箱等。
    protected AbsSerialDeviceManager serialManager;

    // ------------ Factory ------------

    // 通道工厂。读卡、智能托盘都需要该工厂
    private ChannelProvider channelFactory;

    // 读卡器工厂。创建不同的读卡器。
    private CardReaderFactory readerFactory;

    // 智能托盘工厂。创建不同的智能托盘。
    private SmartPlateFactory smartPlateFactory;

    // 设备连接状态管理器（监听等，不是连接）
    private final Set<DeviceConnectionListener> deviceStateListeners = new CopyOnWriteArraySet<>();

    /**
     * After init this holds cardManager then serialManager, and that order sets lookup priority
     * everywhere below. CopyOnWriteArrayList lets lookups iterate a snapshot while init clears and
     * refills it.
     */
    private List<BaseDeviceManager> managers = new CopyOnWriteArrayList<>();

    // 外部初始化的状态回调
    protected ManagerCallback managerCallback;

    // final 表明不允许子类或者其他类进行重写
    final void init() throws HIDException {
        // This runs on every call, not only the first, so the DeviceManager logger is installed
        // even when setup is skipped.
        DeviceManager.setLogger(new LogAdapter());
        // Example: the first caller gets 1 and performs setup; a second caller gets 2 and only
        // logs.
        int count = initCount.incrementAndGet();
        HIDLog.m(TAG, "init count -> " + count);
        // 初始化一次就可以
        if (count == 1) {
            // 加载硬件配置信息
            ConfigLoader.loadConfig(getPlatformName());

            // 创建打开通道的工厂类
            channelFactory = createChannelFactory();

            // 创建刷卡器资源管理工厂
            readerFactory = createReaderFactory();

            // 创建智能托盘资源创建工厂
            smartPlateFactory = createSmartPlateFactory();

            // A missing factory rolls the count back, so isInitialized stays false and a later
            // init sees 1 again and retries the whole setup.
            if (channelFactory == null || readerFactory == null || smartPlateFactory == null) {
                initCount.decrementAndGet();
                throw new HIDException("newXxxFactory() is null.");
            }

            // 初始化子类自己的配置。
            cardManager = createCardManager();
            serialManager = createSerialManager();

            // 启动监听
            managers.clear();
            // The HID manager is added first, so it answers every lookup before the serial
            // manager.
            managers.add(cardManager);
            managers.add(serialManager);

            for (BaseDeviceManager manager : managers) {
                manager.start();
            }
            // The subclass hook runs only after both managers have been started.
            onInitialized();
        }
    }

    final void destroy() {
        HIDLog.m(TAG, "destroy count -> " + initCount.get());
        // A destroy with no matching init does nothing except hold the counter at zero, so extra
        // calls cannot drive it negative.
        if (initCount.get() <= 0) {
            initCount.set(0);
        } else {
            // getAndDecrement returns the value before the decrement, so teardown runs only on the
            // move from 1 to 0. Example: count 2 returns 2 and leaves 1, so nothing is released.
            if (initCount.getAndDecrement() <= 1) {
                // 释放刷卡设备
                readerFactory.release();

                // Managers are stopped but stay in the list; the next first init clears it and
                // creates new ones.
                for (BaseDeviceManager manager : managers) {
                    manager.stop();
                }
                onDestroyed();
            }
        }
    }

    // 更新配置信息
    void updateConfig(IHIDConfig config) {
        // Requires a completed init, because serialManager is only assigned there; the same holds
        // for the four delegating methods below.
        serialManager.setConfig(config);
    }

    //移除刷卡器配置
    void removeReaderConfig() {
        serialManager.removeReaderConfig();
    }

    //移除智能托盘配置
    void removeSmartPlateConfig() {
        serialManager.removeSmartPlateConfig();
    }

    ReaderCardEnum getReaderCardType(){
        return serialManager.getReaderCardType();
    }

    SmartPlateEnum getSmartPlateType() {
        return serialManager.getSmartPlateType();
    }

    // 添加设备状态监听
    void addDeviceStateListener(DeviceConnectionListener deviceStateListener) {
        if (deviceStateListener != null) {
            deviceStateListeners.add(deviceStateListener);
        }
    }

    // 移除设备状态监听
    void removeDeviceStateListener(DeviceConnectionListener deviceStateListener) {
        if (deviceStateListener != null) {
            deviceStateListeners.remove(deviceStateListener);
        }
    }

    /**
     * Success is only logged. Registered listeners are not told, unlike on failure.
     */
    @Override
    public void onDeviceCheckSuccess() {
        HIDLog.i(TAG, "onDeviceCheckSuccess");
    }

    @Override
    public void onDeviceCheckFailure() {
        HIDLog.i(TAG, "onDeviceCheckFailure");
        HIDLog.i(TAG, "mDeviceStateListeners size -> " + deviceStateListeners.size());
        // CopyOnWriteArraySet iterates a snapshot, so a listener may add or remove listeners
        // inside its callback without a ConcurrentModificationException.
        for (DeviceConnectionListener deviceStateListener : deviceStateListeners) {
            if (deviceStateListener != null) {
                deviceStateListener.onDeviceCheckFailure();
            }
        }
    }

    @Override
    public void onDeviceAttached(final HIDevice device) {
        HIDLog.i(TAG, "onDeviceAttached -> " + device);
        // A null device is neither reported nor passed on.
        if (device == null) {
            return;
        }
        // 上报Monitor
        reportDeviceEvent(device, 0);

        HIDLog.i(TAG, "mDeviceStateListeners size -> " + deviceStateListeners.size());
        for (final DeviceConnectionListener deviceStateListener : deviceStateListeners) {
            if (deviceStateListener != null) {
                deviceStateListener.onDeviceAttached(device);
            }
        }
    }

    @Override
    public void onDeviceDetached(HIDevice device) {
        HIDLog.i(TAG, "onDeviceDetached -> " + device);
        if (device == null) {
            return;
        }
        // 上报Monitor
        reportDeviceEvent(device, 1);

        // As with attach, monitoring is reported first, here with status 1, and only then are
        // listeners notified.
        for (DeviceConnectionListener deviceStateListener : deviceStateListeners) {
            if (deviceStateListener != null) {
                deviceStateListener.onDeviceDetached(device);
            }
        }
    }

    /**
     * 上报设备连接状态
     * @param device
     * @param status 0 连接，1 断开
     */
    private void reportDeviceEvent(HIDevice device, int status) {
        // These values are cached against this manager object and read when reportConnectStatus is
        // given this. They are written before the type check, so a device of an unmapped type
        // still overwrites them even though no report is sent.
        ObjectPropertyCache.putValue(this, "puid", device.getPuid());
        ObjectPropertyCache.putValue(this, "manufacturer", device.getManufacturerName());
        ObjectPropertyCache.putValue(this, "product", device.getProductName());
        ObjectPropertyCache.putValue(this, "brand", device.getBrand());
        ObjectPropertyCache.putValue(this, "model", device.getModel());

        // The scanner action is the default for every mapped type; only SMART_PLATE switches to
        // the plate action.
        PeripheralActionEnum pae = PeripheralActionEnum.SCANNER_DEVICE_STATUS_CHANGE;
        if (device.getType() == HIDeviceType.SCAN_WHITE_BOX) {//白盒
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SCANNER_WHITE_BOX.getType());
        } else if (device.getType() == HIDeviceType.SCAN_GUN) {//扫码枪
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SCANNER_SCAN_GUN.getType());
        } else if (device.getType() == HIDeviceType.ID_READER) {//身份证读卡器
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SCANNER_ID_READER.getType());
        } else if (device.getType() == HIDeviceType.MAGSTRIPE_READER) {//磁条读卡器
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SCANNER_MS_READER.getType());
        } else if (device.getType() == HIDeviceType.IC_READER) {//IC复合读卡器
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SCANNER_IC_READER.getType());
        } else if (device.getType() == HIDeviceType.SMART_PLATE) {//智能托盘
            ObjectPropertyCache.putValue(this, "deviceType", PeripheralDeviceEnum.SMART_PLATE.getType());
            pae = PeripheralActionEnum.SMART_PLATE_STATUS_CHANGE;
        } else {
            // Types with no monitor mapping, such as DEFAULT, end here without a report.
            return;
        }
        HidMonitorReporter.getInstance().reportConnectStatus(this, status, pae);
    }

    void setManagerCallback(ManagerCallback managerCallback) {
        this.managerCallback = managerCallback;
    }

    void clearManagerCallback() {
        managerCallback = null;
    }

    /**
     * Stays true while any init is unmatched by a destroy; an init that failed on a null factory
     * has already rolled the count back.
     */
    final boolean isInitialized() {
        return initCount.get() > 0;
    }

    /**
     * Searches devices that have been configured for the product key. The HID manager wins if both
     * managers know the key.
     */
    public HIDevice findDevice(String productKey) {
        for (BaseDeviceManager manager : managers) {
            HIDevice device = manager.getConfiguredDevice(productKey);
            if (device != null) {
                return device;
            }
        }
        return DEFAULT_DEVICE;
    }

    /**
     * Unlike findDevice, this searches only devices that are currently connected.
     */
    HIDevice findDeviceByKey(String key) {
        for (BaseDeviceManager manager : managers) {
            HIDevice device = manager.findConnectedDevice(key);
            if (device != null) {
                return device;
            }
        }
        return DEFAULT_DEVICE;
    }

    CardReader2 getAvailableICReader() {
        CardReader2 cardReader = null;
        ICReaderInfo iCReaderInfo = null;
        // Uses the first manager that can describe an IC reader. Later managers are not asked once
        // one answers.
        for (BaseDeviceManager manager : managers) {
            iCReaderInfo = manager.buildIcReaderInfo();
            if (iCReaderInfo != null) {
                break;
            }
        }
        if (iCReaderInfo == null) {
            HIDLog.w(TAG, "getAvailableICReader --> readerType == null");
            return null;
        }
        // Builds the reader from the info's type over the shared channelFactory and then applies
        // the info's name. A null reader from the factory is returned unchanged.
        cardReader = readerFactory.createReader(iCReaderInfo.getType(), channelFactory);
        if (cardReader != null) {
            cardReader.applyConfig(iCReaderInfo.getName());
        }
        return cardReader;
    }

    AbsSmartPlate getAvailableSmartPlate() {
        AbsSmartPlate smartPlate = null;
        SmartPlateInfo smartPlateInfo = null;
        for (BaseDeviceManager manager : managers) {
            smartPlateInfo = manager.buildSmartPlateInfo();
            if (smartPlateInfo != null) {
                break;
            }
        }
        HIDLog.i(TAG, "getAvailableSmartPlate : smartPlateInfo ->" + smartPlateInfo);
        if (smartPlateInfo != null) {
            // Uses the same channelFactory as the card reader path; null is returned when no
            // manager describes a plate.
            smartPlate = smartPlateFactory.createSmartPlate(smartPlateInfo.getType(), channelFactory);
        }
        return smartPlate;
    }

    /**
     * 根据类型获取设备
     *
     * @param type
     * @return
     */
    Map<String, HIDevice> getDevicesByType(HIDeviceType type) {
        // Results are merged into a new map. If both managers report the same key, the serial
        // manager's device replaces the HID one because it is added later.
        Map<String, HIDevice> result = new HashMap<>();
        for (BaseDeviceManager manager : managers) {
            Map<String, HIDevice> deviceMap = manager.getDevicesOfType(type);
            if (deviceMap != null) {
                result.putAll(deviceMap);
            }
        }
        return result;
    }

    void resetDevicesByType(HIDeviceType type) {
        // The type is cleared in every manager, not just the first that holds it.
        for (BaseDeviceManager manager : managers) {
            manager.clearDevicesOfType(type);
        }
    }

}
