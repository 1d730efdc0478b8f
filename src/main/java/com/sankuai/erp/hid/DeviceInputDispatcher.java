/*
 * Receives device-discovery and scan-result callbacks and passes each one to every registered
 * DeviceInputListener. Before listeners see a scan result, the dispatcher records the scanning
 * device's details for monitoring and writes one log entry. Listeners that also implement
 * ScanFinishListener receive the ExtendInfo as well; the others get only the content and the
 * device. Listeners can be added or removed while a dispatch is running, because the set is
 * copy-on-write.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.callback.DeviceInputCallback;
import com.sankuai.erp.hid.callback.DeviceInputListener;
import com.sankuai.erp.hid.callback.ScanFinishListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.monitor.HidMonitorReporter;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 统一的扫描派发器
 */
public class DeviceInputDispatcher implements DeviceInputCallback {

    private static final String LOG_TAG = "DeviceInputDispatcher";

    /**
     * Only device types listed here are reported to monitoring. For example, SCAN_GUN becomes
     * SCANNER_SCAN_GUN, and a type with no entry is skipped. The map is filled once in the static
     * block and only read after that.
     */
    private static final Map<HIDeviceType, PeripheralDeviceEnum> deviceTypeMap = new HashMap<>();

    static {
        deviceTypeMap.put(HIDeviceType.IC_READER, PeripheralDeviceEnum.SCANNER_IC_READER);
        deviceTypeMap.put(HIDeviceType.ID_READER, PeripheralDeviceEnum.SCANNER_ID_READER);
        deviceTypeMap.put(HIDeviceType.MAGSTRIPE_READER, PeripheralDeviceEnum.SCANNER_MS_READER);
        deviceTypeMap.put(HIDeviceType.SCAN_GUN, PeripheralDeviceEnum.SCANNER_SCAN_GUN);
        deviceTypeMap.put(HIDeviceType.SCAN_WHITE_BOX, PeripheralDeviceEnum.SCANNER_WHITE_BOX);
    }

    /**
     * Each loop iterates over a snapshot, so a listener that removes itself during a callback does
     * not disturb the current dispatch. Adding the same listener twice keeps only one entry.
     */
    private CopyOnWriteArraySet<DeviceInputListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(DeviceInputListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(DeviceInputListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onDeviceFound(HIDevice device) {
        for (DeviceInputListener listener : listeners) {
            listener.onDeviceFound(device);
        }
    }

    @Override
    public void onScanFinish(String content, HIDevice device, ExtendInfo info) {
        // 对扫描结果处理埋点监控
        reportDeviceMonitor(device);
        // 统一记录扫描日志
        HIDLog.m(LOG_TAG, buildScanLog("onScanFinish:", content, device, info));
        // Monitoring and logging have already run at this point, so they still take effect if a
        // listener throws.
        for (DeviceInputListener listener : listeners) {
            // The type is checked for each listener, so plain listeners and ScanFinishListener
            // implementations can be mixed in the same set.
            if (listener instanceof ScanFinishListener) {
                ((ScanFinishListener) listener).onScanFinish(content, device, info);
            } else {
                listener.onScanFinish(content, device);
            }
        }
    }

    private String buildScanLog(String tag, String content, HIDevice device, ExtendInfo info) {
        StringBuilder builder = new StringBuilder(tag);
        builder.append("content -> ").append(content).append("\n");
        // A null device is logged as unknown instead of being dereferenced.
        builder.append("source -> ").append(device == null ? "unknown" : device.getPuid()).append("\n");
        builder.append("duration(ms) -> ").append(info.duration).append("\n");
        builder.append("withEnter -> ").append(info.withEnter);
        return builder.toString();
    }

    private void reportDeviceMonitor(HIDevice device){
        if (device == null || device.getType() ==null) {
            return;
        }
        // Nothing is cached or reported when the device has no type or its type has no mapping.
        final PeripheralDeviceEnum pde = deviceTypeMap.get(device.getType());
        if (pde != null) {
            // Properties are cached against this dispatcher instance, and that same instance is
            // then passed to the reporter, so these writes must come before reportDeviceInput.
            ObjectPropertyCache.putValue(this, "puid", device.getPuid());
            ObjectPropertyCache.putValue(this, "deviceType", pde.getType());
            ObjectPropertyCache.putValue(this, "manufacturer", device.getManufacturerName());
            ObjectPropertyCache.putValue(this, "product", device.getProductName());
            ObjectPropertyCache.putValue(this, "brand", device.getBrand());
            ObjectPropertyCache.putValue(this, "model", device.getModel());
            HidMonitorReporter.getInstance().reportDeviceInput(this);
        }
    }
}
