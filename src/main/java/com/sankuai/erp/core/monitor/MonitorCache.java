/*
 * Records monitoring fields for print drivers and print jobs in PeripheralMonitorStore, keyed by
 * driver puid or job id, and keeps two static in-memory collections: the puids of registered
 * drivers and MonitorCacheInfo objects keyed by their own key. initDriver writes the driver's
 * type, brand and model, writes blank hardware fields and registers the puid. The hardware setters
 * overwrite those fields later, and removeDriver releases the driver's store entry and unregisters
 * it. For jobs, cash box jobs are tagged by id, and transmitted byte counts are added up until
 * takeTransmitDataSize reads them and resets them to zero.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.PrintDriver;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.peripheral.monitor.PeripheralMonitorStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 监控缓存信息
 */
public class MonitorCache {

    /**
     * Entries are indexed by MonitorCacheInfo.getKey(), so putting an entry whose key is already
     * present replaces the earlier one.
     */
    private static final HashMap<String, MonitorCacheInfo> cacheInfos = new HashMap<>();
    /**
     * Holds puids passed to initDriver and not yet passed to removeDriver; being a set, a driver
     * initialized twice appears once.
     */
    private static final Set<String> driverPuids = new HashSet<>();

    public static void initDriver(PrintDriver printDriver) {
        if (printDriver == null || StringUtils2.isEmpty(printDriver.getPuid())) {
            return;
        }
        //设备初始化信息录入
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.DRIVER_PUID_KEY, printDriver.getPuid());
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.DRIVER_TYPE_KEY, printDriver.getType().getType());
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.DRIVER_SELECT_BRAND_KEY, printDriver.getBrand2().getBrand());
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.DRIVER_SELECT_MODEL_KEY, printDriver.getModel().getModel());
        // Hardware fields start blank so that each registered driver has them; within this class
        // only brand, product, manufacturer and firmware are written again later, while the
        // hardware model stays blank.
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.HARDWARE_BRAND_KEY, "");
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.HARDWARE_MODEL_KEY, "");
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.HARDWARE_PRODUCT_KEY, "");
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.HARDWARE_MANUFACTURER_KEY, "");
        PeripheralMonitorStore.put(printDriver.getPuid(), MonitorKeys.HARDWARE_FIRMWARE_VERSION_KEY, "");
        // The puid is registered only after its store fields are written, and getDriverPuids reads
        // from this set.
        driverPuids.add(printDriver.getPuid());
    }

    /**
     * 硬件和型号以最新的为准
     *
     * @param puid
     * @param hardwareProduct
     * @param hardwareManufacturer
     */
    public static void setHardwareProductInfo(String puid, String hardwareProduct, String hardwareManufacturer) {
        if (StringUtils2.isEmpty(puid)) {
            return;
        }
        // Both values are stored as given with no emptiness check, so a later call replaces
        // earlier product and manufacturer values.
        PeripheralMonitorStore.put(puid, MonitorKeys.HARDWARE_PRODUCT_KEY, hardwareProduct);
        PeripheralMonitorStore.put(puid, MonitorKeys.HARDWARE_MANUFACTURER_KEY, hardwareManufacturer);
    }

    public static void setHardwareBrandInfo(DriverHardWareInfo info) {
        if (info == null || StringUtils2.isEmpty(info.getPuid())) {
            return;
        }
        // The firmware version field is filled from the info's model version, not from a separate
        // firmware value.
        PeripheralMonitorStore.put(info.getPuid(), MonitorKeys.HARDWARE_BRAND_KEY, info.getBrandName());
        PeripheralMonitorStore.put(info.getPuid(), MonitorKeys.HARDWARE_FIRMWARE_VERSION_KEY, info.getModelVersion());
    }

    public static void resetHardwareBrand(String puid) {
        if (StringUtils2.isEmpty(puid)) {
            return;
        }
        PeripheralMonitorStore.put(puid, MonitorKeys.HARDWARE_BRAND_KEY, "");
        PeripheralMonitorStore.put(puid, MonitorKeys.HARDWARE_FIRMWARE_VERSION_KEY, "");
    }

    /**
     * 清除设备监控信息
     *
     * @param printDriver
     */
    public static void removeDriver(PrintDriver printDriver) {
        if (printDriver == null || StringUtils2.isEmpty(printDriver.getPuid())) {
            return;
        }
        // The store entry is released before the puid is dropped from driverPuids.
        PeripheralMonitorStore.release(printDriver.getPuid(), true);
        driverPuids.remove(printDriver.getPuid());
    }

    //标记钱箱任务，钱箱任务不上报监控
    public static void markCashBoxJob(String jobId) {
        if (StringUtils2.isEmpty(jobId)) {
            return;
        }
        // The job id is stored as its own value so that isCashBoxJob can compare the stored marker
        // with the id it is given.
        PeripheralMonitorStore.put(jobId, MonitorKeys.CASH_BOX_JOB_KEY, jobId);
    }

    //判断是否是钱箱任务
    public static boolean isCashBoxJob(String jobId) {
        // The result is true only while a marker written by markCashBoxJob for the same id
        // remains, that is, before clearCashBoxJob runs.
        return StringUtils2.isEqualNullSafe(jobId, PeripheralMonitorStore.getString(jobId, MonitorKeys.CASH_BOX_JOB_KEY));
    }

    //清除钱箱任务缓存
    public static void clearCashBoxJob(String jobId) {
        if (StringUtils2.isEmpty(jobId)) {
            return;
        }
        PeripheralMonitorStore.remove(jobId, MonitorKeys.CASH_BOX_JOB_KEY);
    }

    //发送数据字节累加
    public static void addTransmitDataSize(String jobId, int newSize) {
        int transmitDataSize = PeripheralMonitorStore.getInt(jobId, MonitorKeys.JOB_TRANSMIT_DATA_SIZE_KEY);
        // A negative stored count counts as zero, so a stored 120 plus newSize 30 gives 150, and a
        // stored -1 plus 30 gives 30.
        PeripheralMonitorStore.put(jobId, MonitorKeys.JOB_TRANSMIT_DATA_SIZE_KEY, (transmitDataSize < 0 ? 0 : transmitDataSize) + newSize);
    }

    //获取并重置累加发送的字节数
    static int takeTransmitDataSize(String jobId) {
        int transmitDataSize = PeripheralMonitorStore.getInt(jobId, MonitorKeys.JOB_TRANSMIT_DATA_SIZE_KEY);
        transmitDataSize = transmitDataSize < 0 ? 0 : transmitDataSize;
        // The count is reset after it is read, so the next addTransmitDataSize starts from zero;
        // if 150 is stored, this returns 150 and leaves 0.
        PeripheralMonitorStore.put(jobId, MonitorKeys.JOB_TRANSMIT_DATA_SIZE_KEY, 0);
        return transmitDataSize;
    }

    static MonitorCacheInfo getCacheInfo(String key) {
        return cacheInfos.get(key);
    }

    static void putCacheInfo(MonitorCacheInfo monitor) {
        if (monitor == null) {
            return;
        }
        cacheInfos.put(monitor.getKey(), monitor);
    }

    static List<MonitorCacheInfo> getAllCacheInfos() {
        // Returns a new list, so callers can change it without changing the map; its order follows
        // HashMap iteration and is not defined.
        List<MonitorCacheInfo> list = new ArrayList<>(cacheInfos.size());
        list.addAll(cacheInfos.values());
        return list;
    }

    static void removeCacheInfo(String key) {
        // An empty key is ignored here, though getCacheInfo does no such check.
        if (StringUtils2.isEmpty(key)) {
            return;
        }
        cacheInfos.remove(key);
    }

    static void clearCacheInfos() {
        cacheInfos.clear();
    }

    static List<String> getDriverPuids() {
        // Returns a copy of the puid set, in no defined order.
        List<String> list = new ArrayList<>(driverPuids.size());
        list.addAll(driverPuids);
        return list;
    }
}
