/*
 * Base class for picking a serial device of a requested DeviceType while keeping one device from
 * being claimed by two types at once. A static map from device name to DeviceInfo2, shared by
 * every subclass instance, records which type holds each name, and a static registry of per-type
 * checkers decides what a device is. Lookups go through listAvailableDevices, which drops the
 * caller type's own claims, scans, skips names claimed by other types or filtered out, then opens
 * and probes the rest. The finders then record the winner, and the release methods remove the
 * claim.
 */
package com.sankuai.erp.device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractUsbDeviceManager implements DeviceManager {
    private static final Logger logger = LoggerFactory.getLogger("dcb." + AbstractUsbDeviceManager.class.getSimpleName());

    /**
     * The key is the device name and the record's type says which DeviceType holds it. Entries are
     * added by isCanUseWithDeviceName, findDevice2 and findAvailableDeviceName, and are removed by
     * the release methods or when the same type lists devices again.
     */
    protected static final ConcurrentHashMap<String, DeviceInfo2> deviceRecords = new ConcurrentHashMap<String, DeviceInfo2>();

    /**
     * 设备注册表
     */
    private static final ConcurrentHashMap<DeviceType, PrioritizedFilter> deviceRegistrations = new ConcurrentHashMap<DeviceType, PrioritizedFilter>();

    static {
        // 注册点菜宝类型检查器
        PrioritizedFilter dcbRegistration = new PrioritizedFilter(DeviceType.DCB_DEVICE, 0, new CommonWxFilter());
        // Registered once at class load, so every subclass sees these two checkers before any
        // addRegistration call.
        deviceRegistrations.put(DeviceType.DCB_DEVICE, dcbRegistration);

        // 注册客显类型检查器
        PrioritizedFilter kexianRegistration = new PrioritizedFilter(DeviceType.KEXIAN_DEVICE, 10, new NewsmyS16Filter());
        deviceRegistrations.put(DeviceType.KEXIAN_DEVICE, kexianRegistration);
    }

    /**
     * Keeps one registration per DeviceType, so adding one for a type already present replaces it,
     * including the built-in DCB and KEXIAN entries. Null registrations or ones with no type are
     * ignored, and because the map is static the change affects all instances.
     */
    public void addRegistration(PrioritizedFilter deviceRegistration) {
        if (deviceRegistration != null && deviceRegistration.getDeviceType() != null) {
            deviceRegistrations.put(deviceRegistration.getDeviceType(), deviceRegistration);
        }
    }


    /**
     * 判断指定设备是否被其他类型占用
     *
     * @param deviceType
     * @return
     */
    public synchronized boolean isCanUseWithDeviceName(DeviceType deviceType, String deviceName) {
        // Returns true when the name is free, after claiming it for deviceType, or when the name
        // is already held by the same type. Example: a name held by KEXIAN_DEVICE gives false for
        // DCB_DEVICE and true for KEXIAN_DEVICE.
        DeviceType existDeviceType = null;
        boolean isExist = false;
        for (Map.Entry<String, DeviceInfo2> entry : deviceRecords.entrySet()) {
            final DeviceInfo2 record = entry.getValue();
            if (record == null) {
                continue;
            }
            String key = entry.getKey();
            if (key != null && key.equals(deviceName)) {
                existDeviceType = record.getDeviceType();
                isExist = true;
                break;
            }
        }
        boolean result;
        if (isExist) {
            if (deviceType == existDeviceType) {
                logger.info("isCanUseWithDeviceName -> deviceName: " + deviceName + "已经在【IN_USE】中，且是目标类型：" + deviceType + ", 允许抢占使用");
                result = true;
            } else {
                logger.info("isCanUseWithDeviceName -> deviceName: " + deviceName + "已经在【IN_USE】中，目标类型：" + deviceType + ", 缓存类型: " + existDeviceType + "，不允许抢占使用");
                result = false;
            }
        } else {
            // The check and the claim happen in one call, so later calls from other types for this
            // name get false until it is released.
            DeviceInfo2 record = new DeviceInfo2(deviceType, "");

            DeviceInfo2 previous = deviceRecords.putIfAbsent(deviceName, record);
            result = previous == null || previous.getDeviceType() == deviceType;
        }
        return result;
    }


    @Override
    public synchronized SerialDevice2 findDeviceByName(DeviceType deviceType, String deviceName) {
        return searchDeviceByName(deviceType, deviceName);
    }

    @Override
    public synchronized SerialDevice2 findDeviceByType(DeviceType deviceType) {
        // Passes no filter list, so every scanned device is a candidate.
        return findDevice2(deviceType, (List<String>) null);
    }

    @Override
    public synchronized SerialDevice2 findDevice2(DeviceType deviceType, List<String> filterDeviceList) {
        SerialDevice2 result = null;
        // Called with an empty name, so handleCachedDevice receives "" as the lookup name.
        List<SerialDevice2> deviceList = listAvailableDevices(deviceType, filterDeviceList, "");

        if (!Utils.isEmptyCollection(deviceList)) {
            for (int i = 0; i < deviceList.size(); i++) {
                SerialDevice2 device = deviceList.get(i);
                if (device == null) {
                    continue;
                }

                // The first non-null device is claimed under deviceType and stays open for the
                // caller, and any further device is closed; listAvailableDevices as written
                // returns at most one device anyway.
                if (result == null) {
                    result = device;
                    deviceRecords.put(result.getName(), new DeviceInfo2(deviceType, ""));
                } else {
                    // 关闭多余的设备
                    device.close();
                }
            }
            logger.debug("findDevice DEVICE_IN_USE size{}", deviceRecords.size());
        }

        return result;
    }


    /**
     * 查找该类型的设备
     *
     * @param deviceType 设备类型
     * @return 找到的设备名，可能为空
     */
    protected synchronized String findUsbDeviceByName(DeviceType deviceType, String deviceName) {
        // No exclusion list is used; only the type and the given name shape the search.
        List<String> pendingFilterDevices = null;
        return findAvailableDeviceName(deviceType, pendingFilterDevices, deviceName);
    }

    /**
     * 查找该类型的设备名字
     *
     * @param deviceType
     * @param pendingFilterDevices
     * @param deviceName
     * @return
     */
    protected synchronized String findAvailableDeviceName(DeviceType deviceType, List<String> pendingFilterDevices, String deviceName) {
        String result = null;

        logger.debug("--start findUsbDevice   {}", deviceType);
        // A null type returns null before any scan, so deviceRecords is left untouched.
        if (deviceType == null) {
            logger.debug(" --end findUsbDevice  deviceType == null");
            return result;
        }
        List<SerialDevice2> deviceList = listAvailableDevices(deviceType, pendingFilterDevices, deviceName);

        if (!Utils.isEmptyCollection(deviceList)) {
            // Starting from "" means the first non-null device's name is taken; null means nothing
            // was listed.
            result = "";
            for (int i = 0; i < deviceList.size(); i++) {
                SerialDevice2 device = deviceList.get(i);
                if (device == null) {
                    continue;
                }

                if (Utils.isEmptyString(result)) {
                    result = device.getName();
                    // The claim stores deviceName as the record's second field. Every listed
                    // device is closed, the chosen one included, so callers get only the name and
                    // must open the device themselves.
                    deviceRecords.put(device.getName(), new DeviceInfo2(deviceType, deviceName));
                }
                device.close();
            }
            logger.debug("findDevice DEVICE_IN_USE size{}", deviceRecords.size());

            logger.debug(" --end findUsbDevice   {}", deviceType);
            return result;
        }
        logger.debug(" --end findUsbDevice   {}", deviceType);
        return result;
    }

    /**
     * 释放使用的设备，在使用完毕时调用
     *
     * @param usbDevice 使用完毕的设备
     */
    @Override
    public synchronized void releaseDevice(SerialDevice2 usbDevice) {
        if (usbDevice != null) {
            try {
                // A failure to close is logged and swallowed, so the claim is still removed below.
                usbDevice.close();
            } catch (Exception e) {
                logger.debug("releaseDevice close error", e);
            }
            releaseDeviceByName(usbDevice.getName());
        }
    }

    /**
     * 释放使用的设备，在使用完毕时调用
     *
     * @param deviceName 使用完毕的设备
     */
    @Override
    public synchronized void releaseDeviceByName(String deviceName) {
        // Null or empty names are ignored, and removing a name that is not recorded does nothing.
        if (!Utils.isEmptyString(deviceName)) {
            logger.info("releaseDevice{}", deviceName);
            logger.debug("before release DEVICE_IN_USE size{}  {}", deviceRecords.size(), deviceRecords);
            deviceRecords.remove(deviceName);
            logger.debug("after release DEVICE_IN_USE size{}  {}", deviceRecords.size(), deviceRecords);
        }
    }


    /**
     * 列出可用的USB设备
     *
     * @param deviceType
     * @param pendingFilterDevices
     * @param deviceName
     */
    protected List<SerialDevice2> listAvailableDevices(DeviceType deviceType, List<String> pendingFilterDevices, String deviceName) {
        List<SerialDevice2> result = null;
        //清除自己的 deveices
        for (Iterator<Map.Entry<String, DeviceInfo2>> entryIterator = deviceRecords.entrySet().iterator(); entryIterator.hasNext(); ) {
            Map.Entry<String, DeviceInfo2> entry = entryIterator.next();
            DeviceInfo2 record = entry.getValue();
            String key = entry.getKey();
            // Claims held by the requested type are dropped first, so this type can pick up its
            // own earlier devices again. handleCachedDevice is still called for every entry,
            // removed or not, with the lookup name. Removing through the iterator works because
            // ConcurrentHashMap iterators are weakly consistent.
            if (record != null && deviceType == record.getDeviceType()) {
                logger.debug("self remove {}  {}", deviceType.getType(), key);
                entryIterator.remove();
            }
            handleCachedDevice(key, record, deviceName);
        }

        List<SerialDevice2> deviceList = scanDevices();


        // A null scan is passed on as null, which both finders treat like an empty list.
        if (deviceList == null) {
            return null;
        }
        logger.debug("{}  deviceList size:{}", deviceType.getType(), deviceList.size());

        for (Iterator<SerialDevice2> iterator = deviceList.iterator(); iterator.hasNext(); ) {
            SerialDevice2 device = iterator.next();
            if (device != null) {
                logger.debug("findList iterator  device:{}", device.getName());
                logger.debug("findList DEVICE_IN_USE size{} {}", deviceRecords.size(), deviceRecords);
            }

            // Names still in deviceRecords belong to other types at this point, so those devices
            // are left out.
            if (device != null && deviceRecords.containsKey(device.getName())) {
                logger.debug("{}  remove device {}", deviceType.getType(), device.getName());
                iterator.remove();
            }
        }

        List<SerialDevice2> openedDevices = new ArrayList<SerialDevice2>();
        // 打开设备，尝试获取是否可用
        for (SerialDevice2 device : deviceList) {
            // Names on pendingFilterDevices are closed and skipped; every other device goes to
            // openDevice, and only non-null results become candidates.
            if (device != null && !Utils.isEmptyCollection(pendingFilterDevices) && pendingFilterDevices.contains(device.getName())) {
                device.close();
                logger.debug("filterList filter{}", device.getName());
            } else {
                SerialDevice2 openDevice = openDevice(device);
                if (openDevice != null) {
                    openedDevices.add(openDevice);
                }
            }
        }


        // 进行类型判断，类型判断顺序按照优先级高到低
        List<PrioritizedFilter> registrations = new ArrayList<PrioritizedFilter>(deviceRegistrations.values());
        PrioritizedFilter[] registrationArray = registrations.toArray(new PrioritizedFilter[registrations.size()]);
        // Sorting uses PrioritizedFilter's own ordering, which Arrays.sort on objects requires to
        // be Comparable.
        Arrays.sort(registrationArray);
        result = new ArrayList<SerialDevice2>();

        for (SerialDevice2 openedDevice : openedDevices) {
            if (openedDevice == null) {
                continue;
            }
            // At most one device is returned: once a candidate is accepted, every later opened
            // device is closed without being checked.
            if (result.size() != 0) {
                openedDevice.close();
                continue;
            }
            boolean valid = true;

            // Checkers run in sorted order, and the walk stops after the target type's own check.
            for (PrioritizedFilter registration : registrationArray) {
                if (registration.getDeviceType() == deviceType) {
                    // 目标类型，这里仅仅检查一个类型
                    valid = valid && registration.getFilter().accept(openedDevice);
                    break;
                } else if (registration.getFilter().accept(openedDevice)) {
                    // 非目标类型，如果此设备属于这类型，则不匹配
                    valid = false;
                }
            }

            // Devices not accepted are closed here, so the caller only ever receives the open
            // device that was returned.
            if (valid) {
                result.add(openedDevice);
            } else {
                // 设备不属于目标类型，不进行使用
                openedDevice.close();
            }
        }

        return result;
    }

    /**
     * 搜索设备
     *
     * @return
     */
    protected abstract List<SerialDevice2> scanDevices();

    /**
     * 根据设备获取存储的类型
     *
     * @param deviceName
     * @param record
     */
    protected abstract void handleCachedDevice(String deviceName, DeviceInfo2 record, String deviceFindName);

    /**
     * 打开设备，返回设备对象，如果无法打开或者打开失败，则返回空
     *
     * @param device
     * @return 打开后的设备对象
     */
    protected abstract SerialDevice2 openDevice(SerialDevice2 device);

    /**
     * 根据name名字来查找设备，无则返回空
     *
     * @param usbDeviceType
     * @param deviceName
     * @return
     */
    protected abstract SerialDevice2 searchDeviceByName(DeviceType usbDeviceType, String deviceName);

}
