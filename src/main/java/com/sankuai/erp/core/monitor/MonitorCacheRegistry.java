/*
 * Static, package-wide store of printer monitoring state. Per-puid properties live in
 * ObjectPropertyCache: driver identity, hardware info, a cash box marker, a running
 * transmitted-byte count and the last job exception. A map holds MonitorCacheInfo entries by their
 * getKey, and a set holds the puids of started driver monitors. startDriverMonitor seeds the
 * properties and registers the puid, and the setHardware methods fill them in. clearHardwareInfo
 * resets brand and firmware, and stopDriverMonitor removes all of the puid's properties and
 * unregisters it.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonitorCacheRegistry {
    /**
     * Keys come from getKey: a puid for driver entries, a job id for job entries. One entry per
     * key, and the last put wins.
     */
    private static final HashMap<String, MonitorCacheInfo> monitorCaches = new HashMap<>();
    private static final Set<String> driverPuids = new HashSet<>();

    public static void startDriverMonitor(Driver2 driver) {
        if (null == driver || PrinterTextUtils.isEmpty(driver.getPuid())) {
            return;
        }
        // Every hardware field is seeded with an empty string so later reads find a value before
        // setHardwareInfo or setHardwareProductInfo runs.
        ObjectPropertyCache.putValue(driver.getPuid(), "driverPuid", driver.getPuid());
        ObjectPropertyCache.putInt(driver.getPuid(), "driverType", driver.getDriverType().getType());
        ObjectPropertyCache.putValue(driver.getPuid(), "driverSelectBrand", driver.getBrand2().getBrand());
        ObjectPropertyCache.putValue(driver.getPuid(), "driverSelectModel",
                null == driver.getModel() ? null : driver.getModel().getModel());
        ObjectPropertyCache.putValue(driver.getPuid(), "hardwareBrand", "");
        ObjectPropertyCache.putValue(driver.getPuid(), "hardwareModel", "");
        ObjectPropertyCache.putValue(driver.getPuid(), "hardwareProduct", "");
        ObjectPropertyCache.putValue(driver.getPuid(), "hardwareManufacturer", "");
        ObjectPropertyCache.putValue(driver.getPuid(), "hardwareFirmwareVersion", "");
        // A puid is only registered after a non-empty puid check; a second start for the same puid
        // reseeds the properties but leaves one set entry.
        driverPuids.add(driver.getPuid());
    }

    public static void setHardwareProductInfo(String puid, String product, String manufacturer) {
        if (PrinterTextUtils.isEmpty(puid)) {
            return;
        }
        // Only product and manufacturer are written here; brand and firmware come from
        // setHardwareInfo.
        ObjectPropertyCache.putValue(puid, "hardwareProduct", product);
        ObjectPropertyCache.putValue(puid, "hardwareManufacturer", manufacturer);
    }

    public static void setHardwareInfo(DriverHardWareInfo driverHardWareInfo) {
        if (null == driverHardWareInfo || PrinterTextUtils.isEmpty(driverHardWareInfo.getPuid())) {
            return;
        }

        ObjectPropertyCache.putValue(driverHardWareInfo.getPuid(), "hardwareBrand", driverHardWareInfo.getBrandName());
        ObjectPropertyCache.putValue(driverHardWareInfo.getPuid(), "hardwareFirmwareVersion", driverHardWareInfo.getModelVersion());
    }

    public static void clearHardwareInfo(String puid) {
        if (PrinterTextUtils.isEmpty(puid)) {
            return;
        }

        // Resets brand and firmware to the empty values used at start, but keeps product and
        // manufacturer.
        ObjectPropertyCache.putValue(puid, "hardwareBrand", "");
        ObjectPropertyCache.putValue(puid, "hardwareFirmwareVersion", "");
    }

    public static void stopDriverMonitor(Driver2 driver) {
        if (null == driver || PrinterTextUtils.isEmpty(driver.getPuid())) {
            return;
        }
        ObjectPropertyCache.remove(driver.getPuid(), true);
        driverPuids.remove(driver.getPuid());
    }

    public static void markCashBoxJob(String puid) {
        if (PrinterTextUtils.isEmpty(puid)) {
            return;
        }
        // The marker value is the puid itself, which isCashBoxJob compares against.
        ObjectPropertyCache.putValue(puid, "CashBoxJob", puid);
    }

    public static boolean isCashBoxJob(String puid) {
        String puid1 = ObjectPropertyCache.getValue(puid, "CashBoxJob");
        // True only when a marker was stored for this puid and equals it; after clearCashBoxJob
        // the marker is gone.
        return PrinterTextUtils.equalsNullSafe(puid, puid1);
    }

    public static void clearCashBoxJob(String puid) {
        if (PrinterTextUtils.isEmpty(puid)) {
            return;
        }
        ObjectPropertyCache.removeValue(puid, "CashBoxJob");
    }

    public static void addTransmitDataSize(String puid, int size) {
        int transmitDataSize = ObjectPropertyCache.getInt(puid, "jobTransmitDataSize");
        // A negative stored count is treated as 0 before adding. For example, a stored 100 plus
        // size 50 gives 150, and a stored -1 plus 512 gives 512.
        if (transmitDataSize < 0) {
            transmitDataSize = 0;
        }
        ObjectPropertyCache.putInt(puid, "jobTransmitDataSize", transmitDataSize + size);
    }

    public static void recordJobException(PrintJobWrapper printJobWrapper, Exception e) {
        // Stored as class name, colon, message, with an empty message when it is null. For
        // example, an IOException without a message gives "java.io.IOException:".
        ObjectPropertyCache.putValue(printJobWrapper.getPuid(), "jobExceptionMessage", e.getClass().getName() + ":" + (e.getMessage() == null ? "" : e.getMessage()));
    }

    static int drainTransmitDataSize(String puid) {
        // Read-and-reset: after adds of 100 and 200 this returns 300 and stores 0, so the next
        // drain returns 0 unless more data was added.
        int transmitDataSize = ObjectPropertyCache.getInt(puid, "jobTransmitDataSize");
        if (transmitDataSize < 0) {
            transmitDataSize = 0;
        }
        ObjectPropertyCache.putInt(puid, "jobTransmitDataSize", 0);
        return transmitDataSize;
    }

    static MonitorCacheInfo getCacheInfo(String puid) {
        return monitorCaches.get(puid);
    }

    static void putCacheInfo(MonitorCacheInfo monitorCacheInfo) {
        if (null != monitorCacheInfo) {
            // Null entries are ignored; an entry whose key matches an existing one replaces it.
            monitorCaches.put(monitorCacheInfo.getKey(), monitorCacheInfo);
        }
    }

    static List<MonitorCacheInfo> getAllCacheInfos() {
        // Returns a snapshot copy, so callers can iterate while entries are added or removed.
        List<MonitorCacheInfo> monitorCacheInfos = new ArrayList<>(monitorCaches.size());
        monitorCacheInfos.addAll(monitorCaches.values());
        return monitorCacheInfos;
    }

    static void removeCacheInfo(String puid) {
        if (PrinterTextUtils.isEmpty(puid)) {
            return;
        }
        monitorCaches.remove(puid);
    }

    static void clearCacheInfos() {
        monitorCaches.clear();
    }

    static List<String> getDriverPuids() {
        // A copy, so callers' changes never touch the registered set.
        List<String> puids = new ArrayList<>(driverPuids.size());
        puids.addAll(driverPuids);
        return puids;
    }
}
