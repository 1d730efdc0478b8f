/*
 * Finds out what is attached to serial ports, limited to IC card readers and smart plates, and
 * holds at most one active config of each kind. setConfig replaces any earlier config of the same
 * kind. It then matches the new config against the raw devices from deviceService and tells
 * stateListener whether one was found. detectDeviceKey opens a port and runs the checker chosen by
 * device type and current plate config, returning that checker's puid on success. checkDevice runs
 * the checker for an explicit enum instead. The checkers are fixed at construction, and subclasses
 * supply device matching and callback registration.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.device.DeviceType;
import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.hid.bean.HIDICReaderConfig;
import com.sankuai.erp.hid.bean.HIDSmartPlateConfig;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.IHIDConfig;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.callback.OnPortCheckListener;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.checker.DeviceChecker;
import com.sankuai.erp.hid.checker.MF800IcReaderChecker;
import com.sankuai.erp.hid.checker.SmartPlateHaoShunChecker;
import com.sankuai.erp.hid.checker.SmartPlateLanKaiChecker;
import com.sankuai.erp.hid.checker.SmartPlateLingRuiChecker;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 串口工具
 * 检测连接的串口设备。
 * 刷卡、智能托盘等
 *
 */
public abstract class AbsSerialDeviceManager extends BaseDeviceManager {

    private final static String TAG2 = "AbsSerialDeviceManager";

    /**
     * Filler value for the monitor property cache, so reports carry a value before any real serial
     * device is known.
     */
    private final static String SERIAL_PLACEHOLDER = "NEW_SERIAL";

    // 刷卡器检测器
    private final Map<ReaderCardEnum, DeviceChecker> cardCheckers = new ConcurrentHashMap<>();

    // 智能托盘检测器
    private final Map<SmartPlateEnum, DeviceChecker> smartPlateCheckers = new ConcurrentHashMap<>();

    //支持的串口设备类型(仅支持刷卡器和智能托盘配置)
    public final Set<IHIDConfig> configs = new CopyOnWriteArraySet<>();

    /**
     * Registers one IC reader checker (DHMF800) and three plate checkers. Any other reader or
     * plate enum has no checker here. The monitor properties are keyed to this instance, and
     * deviceType is 0 until a real device overwrites it.
     */
    public AbsSerialDeviceManager(DeviceConnectionListener stateListener, RawDeviceManager rawDeviceManager) {
        super(stateListener, rawDeviceManager);
        // 初始化检测器
        cardCheckers.put(ReaderCardEnum.DHMF800, new MF800IcReaderChecker());

        smartPlateCheckers.put(SmartPlateEnum.HAO_SHUN, new SmartPlateHaoShunChecker());
        smartPlateCheckers.put(SmartPlateEnum.LING_RUI, new SmartPlateLingRuiChecker());
        smartPlateCheckers.put(SmartPlateEnum.LAN_KAI, new SmartPlateLanKaiChecker());

        // 上报属性填充默认值
        ObjectPropertyCache.putValue(this, "puid", SERIAL_PLACEHOLDER);
        ObjectPropertyCache.putValue(this, "deviceType", 0);
        ObjectPropertyCache.putValue(this, "manufacturer", SERIAL_PLACEHOLDER);
        ObjectPropertyCache.putValue(this, "product", SERIAL_PLACEHOLDER);
        ObjectPropertyCache.putValue(this, "brand", SERIAL_PLACEHOLDER);
        ObjectPropertyCache.putValue(this, "model", SERIAL_PLACEHOLDER);
    }

    /**
     * 检测串口类型。
     *
     * @param serialDevice
     * @return 返回设备类型的 key，如果返回空，就是没有支持该设备。
     */
    protected String detectDeviceKey(DeviceType type, SerialDevice2 serialDevice) {
        // Every failure path returns null, which callers read as "not a supported device".
        if (serialDevice == null) {
            HIDLog.i(TAG2, "待检测 Device对象 is null");
            return null;
        }

        // 检查设备是否真的打开了
        if (!serialDevice.open()) {
            // The port must open successfully before any checker talks to it; a port that fails to
            // open is treated as unsupported.
            HIDLog.i(TAG2, "open device 失败 ");
            return null;
        }

        // 正常的流程应该是一个接着一个，遍历所有的 checker 进行检测，而不是一个检测器检测不过来，在检测其他的。
        // 一个 Device 对应的设备只能由其中一个检测器检测通过
        List<DeviceChecker> checkers = new CopyOnWriteArrayList<>();

        // Reader ports always try the DHMF800 checker. Plate ports try only the checker for the
        // plate type in the first plate config found. Any other DeviceType leaves the list empty
        // and ends in null.
        if (type == DeviceType.ICREADER_DEVICE) {// 刷卡设备
            checkers.add(cardCheckers.get(ReaderCardEnum.DHMF800));
        } else if (type == DeviceType.SMART_PLATE_DEVICE) {// 智能托盘秤
            // 当前没有做多个同时存在托盘或刷卡设备
            SmartPlateEnum plateEnum = null;
            for (IHIDConfig config : configs) {
                if (config instanceof HIDSmartPlateConfig) {
                    plateEnum = ((HIDSmartPlateConfig) config).getEnumType();
                    break;
                }
            }
            if (plateEnum != null) {
                // With no plate config, no checker is added and detection returns null.
                checkers.add(smartPlateCheckers.get(plateEnum));
            }
        }
        HIDLog.i(TAG2, "checker size -> " + checkers.size());

        // The first checker that returns SUCCESS decides the key. A failing checker is logged and
        // the loop moves on to the next.
        for (DeviceChecker checker : checkers) {
            HIDAdapterData adapterData = checker.getAdapterData();
            HIDLog.i(TAG2, "使用检测器 -> " + adapterData);
            NormalCode checkResult = checker.check(serialDevice);
            if (checkResult == NormalCode.SUCCESS) {
                // The key handed back is the puid of the matching checker's adapter data.
                String deviceType = adapterData.getPuid();
                HIDLog.i(TAG2, "检测完成，确定当前串口设备类型 key -> " + deviceType);
                return deviceType;
            } else {
                HIDLog.e(TAG2, adapterData + " checkResult -> " + checkResult);
                // 继续检测是否是其他类型的串口设备
            }
        }
        HIDLog.i(TAG2, "检测完成，不是sdk适配的串口设备 -> " + type);
        return null;
    }

    /**
     * Unlike detectDeviceKey, the caller names the target enum, the port is not opened here, and a
     * failed check returns the checker's own code instead of null. An enum with no registered
     * checker, or a targetType of any other class, gives DEVICE_PARAMS_ERROR.
     */
    protected NormalCode checkDevice(Object targetType, SerialDevice2 serialDevice) {

        if (targetType == null) {
            HIDLog.e(TAG2, "没有指定检查设备的具体类型：targetType is null");
            return NormalCode.DEVICE_PARAMS_ERROR;
        } else if (serialDevice == null) {
            HIDLog.i(TAG2, "待检测 Device对象 is null");
            return NormalCode.DEVICE_PARAMS_ERROR;
        }

        DeviceChecker checker = null;
        if (targetType instanceof ReaderCardEnum) {
            checker = cardCheckers.get(targetType);
        } else if (targetType instanceof SmartPlateEnum) {
            checker = smartPlateCheckers.get(targetType);
        }

        HIDLog.i(TAG2, "从检测器列表中查找" + targetType + "设备的检测方案: checker -> " + checker);

        if (checker == null) {
            return NormalCode.DEVICE_PARAMS_ERROR;
        }

        NormalCode checkResult = checker.check(serialDevice);
        if (checkResult == NormalCode.SUCCESS) {
            return NormalCode.SUCCESS;
        } else { // 匹配的检测checker 不是目标 com 口的设备
            HIDLog.i(TAG2, "检测失败：匹配的检测checker 不是目标 com 口的设备");
            return checkResult;
        }

    }

    /**
     * 配置刷卡器 或者 智能托盘设备
     * 系统仅支持一个刷卡设备以及一个智能托盘设备
     * 因此，当数据有老的刷卡器或者智能托盘配置，则直接进行覆盖
     * 当前仅有一个读卡器和一个智能托盘
     *
     * @param config
     */
    public void setConfig(IHIDConfig config) {
        // 修改mConfigs时，防止多个线程同时操作
        synchronized (this) {
            // Holding the lock, at most one old config of the same kind is removed before the new
            // one is added. This keeps at most one reader config and one plate config in the set.
            // Other config kinds are only added, and an equal config already present is not
            // duplicated.
            if (config instanceof HIDICReaderConfig) {// 刷卡器不能同时存在2个
                for (IHIDConfig hidConfig : configs) {
                    if (hidConfig instanceof HIDICReaderConfig) {
                        configs.remove(hidConfig);
                        break;
                    }
                }
            } else if (config instanceof HIDSmartPlateConfig) {// 智能托盘不能同时存在2个
                for (IHIDConfig hidConfig : configs) {
                    if (hidConfig instanceof HIDSmartPlateConfig) {
                        configs.remove(hidConfig);
                        break;
                    }
                }
            }
            //其他单一设备类型配置设备处理,白合，秤等streamDevice设备直接设置新的即可
            HIDLog.i(TAG2, "更新mConfigs -> " + config);
            configs.add(config);
        }
        // The connection check runs after the lock is released, against the raw device list that
        // deviceService holds at that moment.
        if (deviceService == null) {
            HIDLog.e(TAG2, "DeviceService is null");
        } else {
            // Example: a new reader config with no raw devices present reports
            // onDeviceCheckFailure to stateListener.
            checkConnectState(config, this.deviceService.getRawDevices());
        }
    }

    /**
     * 连接状态检测，返回连接成功与否信息
     *
     * @param config
     * @param rawDeviceList
     */
    private void checkConnectState(IHIDConfig config, List<RawDevice> rawDeviceList) {
        // A null config or an empty device list reports failure at once, without calling
        // matchDevice.
        if (config == null) {
            HIDLog.e(TAG2, "checkConnect config is null");
            stateListener.onDeviceCheckFailure();
            return;
        } else if (EmptyChecks.isAnyEmpty(rawDeviceList)) {
            HIDLog.e(TAG2, "checkConnect rawDeviceList is empty");
            stateListener.onDeviceCheckFailure();
            return;
        }

        HIDLog.i(TAG2, "checkConnect config -> " + config + ", rawDeviceList size -> " + rawDeviceList.size());

        boolean isConnected = false;
        // Success needs just one raw device that the subclass matches against the config; the
        // search stops at the first match.
        for (RawDevice rawDevice : rawDeviceList) {
            if (matchDevice(rawDevice, config)) {
                isConnected = true;
                break;
            }
        }

        HIDLog.i(TAG2, "checkConnect isConnected -> " + isConnected);

        if (isConnected) {
            stateListener.onDeviceCheckSuccess();
        } else {
            stateListener.onDeviceCheckFailure();
        }
    }

    @Override
    public boolean onRawDeviceAdded(RawDevice rawDevice) {
        // Newly added raw devices are matched with a null config, so matchDevice implementations
        // must accept null in this path.
        return matchDevice(rawDevice, (IHIDConfig) null);
    }

    /**
     * 匹配设备是否是目标设备。
     * 读卡器 和 智能托盘 配置文件由 setConfig 方法直接配置
     *
     * @param rawDevice
     * @param config
     * @return
     */
    public abstract boolean matchDevice(RawDevice rawDevice, IHIDConfig config);

    public abstract void registerReaderCallback(ReaderCardEnum readerType, OnPortCheckListener readerEvent);

    /**
     * 设置智能托盘事件
     *
     * @param plateType  设备类型
     * @param plateEvent 智能托盘设备类型监听事件
     */
    public abstract void registerSmartPlateCallback(SmartPlateEnum plateType, SmartPlateCallback plateEvent);

    //移除刷卡器配置
    public void removeReaderConfig() {
        // CopyOnWriteArraySet allows removal while iterating. The loop stops after the first match
        // because setConfig keeps at most one reader config.
        for (IHIDConfig config : configs) {
            if (config instanceof HIDICReaderConfig) {
                configs.remove(config);
                break;
            }
        }
    }

    //移除智能托盘配置
    public void removeSmartPlateConfig() {
        for (IHIDConfig config : configs) {
            if (config instanceof HIDSmartPlateConfig) {
                configs.remove(config);
                break;
            }
        }
    }

    //获取当前智能托盘类型
    public SmartPlateEnum getSmartPlateType() {
        // Returns null when no plate config is present; the same scan picks the checker in
        // detectDeviceKey.
        SmartPlateEnum plateEnum = null;
        for (IHIDConfig config : configs) {
            if (config instanceof HIDSmartPlateConfig) {
                plateEnum = ((HIDSmartPlateConfig) config).getEnumType();
                break;
            }

        }
        return plateEnum;
    }

    public ReaderCardEnum getReaderCardType() {
        ReaderCardEnum cardEnum = null;
        for (IHIDConfig config : configs) {
            if (config instanceof HIDICReaderConfig) {
                cardEnum = ((HIDICReaderConfig) config).getEnumType();
                break;
            }
        }
        return cardEnum;
    }

    /**
     * These four overrides only delegate to BaseDeviceManager, making the methods public here.
     */
    @Override
    public HIDevice getConfiguredDevice(String key) {
        return super.getConfiguredDevice(key);
    }

    @Override
    public HIDevice findConnectedDevice(String key) {
        return super.findConnectedDevice(key);
    }

    @Override
    public Map<String, HIDevice> getDevicesOfType(HIDeviceType type) {
        return super.getDevicesOfType(type);
    }

    @Override
    public void clearDevicesOfType(HIDeviceType type) {
        super.clearDevicesOfType(type);
    }
}
