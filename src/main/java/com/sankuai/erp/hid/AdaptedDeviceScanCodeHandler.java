/*
 * Turns key events from scanner-like devices into complete scan strings. handleKeyEvent claims
 * events from ID, magstripe, white-box and scan-gun devices, and handleScanEvent buffers printable
 * key-down characters. An Enter key, or a quiet gap after the last key, triggers a submit
 * scheduled by the base class. The submit task drains the buffer through consumeBuffer on
 * handlerExecutor, and onScanResult then logs the result, records device properties for monitoring
 * and passes it to every registered ScanCallback.
 */
package com.sankuai.erp.hid;

import android.view.KeyEvent;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.ExtendedScanCallback;
import com.sankuai.erp.hid.callback.ScanCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.monitor.HidMonitorReporter;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 适配设备输入按键处理器
 */
class AdaptedDeviceScanCodeHandler extends AbstractScanHandler {

    private static final String TAG = "AdaptedDeviceScanCodeHandler";
    /**
     * Copy-on-write list, so callbacks can be added or removed while onDeviceActive or
     * onScanResult iterates it on another thread.
     */
    private List<ScanCallback> callbacks = new CopyOnWriteArrayList<>();
    private StringBuilder buffer = new StringBuilder();
    /**
     * Maps device types to monitoring categories; a type missing here makes reportDeviceMonitor
     * return without reporting.
     */
    private static final Map<HIDeviceType, PeripheralDeviceEnum> deviceTypeMap = new HashMap<>();

    static {
        deviceTypeMap.put(HIDeviceType.IC_READER, PeripheralDeviceEnum.SCANNER_IC_READER);
        deviceTypeMap.put(HIDeviceType.ID_READER, PeripheralDeviceEnum.SCANNER_ID_READER);
        deviceTypeMap.put(HIDeviceType.MAGSTRIPE_READER, PeripheralDeviceEnum.SCANNER_MS_READER);
        deviceTypeMap.put(HIDeviceType.SCAN_GUN, PeripheralDeviceEnum.SCANNER_SCAN_GUN);
        deviceTypeMap.put(HIDeviceType.SCAN_WHITE_BOX, PeripheralDeviceEnum.SCANNER_WHITE_BOX);
    }

    AdaptedDeviceScanCodeHandler() {
        super(TAG);
    }

    /**
     * Returning true makes tryHandleKeyEvent store this event as lastKeyEvent, which the
     * Enter-release check in handleScanEvent reads; other device types, including IC_READER, are
     * left unclaimed.
     */
    @Override
    protected boolean handleKeyEvent(UnifiedKeyEvent ev) {
        HIDLog.i(TAG, "handleKeyEvent -> " + ev);
        switch (ev.getHIDevice().getType()) {
            case ID_READER:
            case MAGSTRIPE_READER:
            case SCAN_WHITE_BOX:
            case SCAN_GUN:
                handleScanEvent(ev);
                return true;
            default:
                return false;
        }
    }

    private void handleScanEvent(UnifiedKeyEvent ev) {
        // 如果此事件即是回车
        if (isEnterKey(ev)) {
            activateDevice(ev.getHIDevice());
            submitImmediately();
        } else {
            // 如果是回车键的非按下事件，且上一次不是回车按下，模拟回车
            if (ev.getKeyCode() == KeyEvent.KEYCODE_ENTER && !isEnterKey(lastKeyEvent)) {
                // An Enter event that is not a key-down ends the input when the previous handled
                // event was not an Enter key-down, for devices that send only the release. Trace:
                // '1' down, '2' down, then Enter down submits "12" at once; the following Enter up
                // sees lastKeyEvent as Enter down, skips this branch and is dropped as a non-down
                // event.
                activateDevice(ev.getHIDevice());
                submitImmediately();
                return;
            }

            // 只处理按下事件，不处理抬起事件
            if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                char keyChar = ev.getKeyChar();
                if (keyChar != NULL_CHAR) {
                    // 非回车按键，添加到缓存中
                    activateDevice(ev.getHIDevice());
                    appendChar(keyChar);
                    // Each printable key cancels the previous delayed submit and schedules a new
                    // one scanDelay later, so a scan without Enter is submitted once the keys stop
                    // for that long.
                    submitDelayed();
                }
            }
        }
    }

    protected boolean isEnterKey(UnifiedKeyEvent ev) {
        return ev != null
                && ev.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && ev.getAction() == KeyEvent.ACTION_DOWN;
    }

    /**
     * Queued on handlerExecutor rather than appended directly, so the append is ordered with the
     * submit tasks that drain buffer on that same executor.
     */
    protected void appendChar(char c) {
        // 在处理线程中追加字符
        handlerExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                if (c != NULL_CHAR) {
                    buffer.append(c);
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    void addCallback(ScanCallback callback) {
        callbacks.add(callback);
    }

    void removeCallback(ScanCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    void onDeviceActive(HIDevice device) {
        for (ScanCallback callback : callbacks) {
            callback.onDeviceActive(device);
        }
    }

    /**
     * Runs on the base class callback executor; ExtendedScanCallback implementations also receive
     * the ExtendInfo with the Enter flag and duration, plain ones get only the text and device.
     */
    @Override
    void onScanResult(String result, ExtendInfo info) {
        HIDLog.i(TAG, String.format("Adapted device scanning callback -> \nsource puid = %s,"
                        + " \nsource type = %s,"
                        + " \nresult = %s,"
                        + " \nwithEnter = %s,"
                        + " \nduration = %s,"
                        + " \ncallback list size = %s",
                info.hidevice.getPuid(),
                info.hidevice.getType(),
                result,
                info.withEnter,
                info.duration,
                callbacks.size()));
        reportDeviceMonitor(info.hidevice);
        for (ScanCallback callback : callbacks) {
            if (callback instanceof ExtendedScanCallback) {
                ((ExtendedScanCallback) callback).onScanResult(result, info.hidevice, info);
            } else {
                callback.onScanResult(result, info.hidevice);
            }
        }
    }

    /**
     * Called by the submit task; returns everything buffered so far and empties the buffer, so a
     * submit with no typed characters yields an empty string.
     */
    @Override
    protected String consumeBuffer() {
        String result = buffer.toString();
        if (result.length() <= buffer.length()) {
            buffer.delete(0, result.length());
        } else {
            buffer.delete(0, buffer.length());
        }
        return result;
    }

    private void reportDeviceMonitor(HIDevice device) {
        // Null devices, null types and types absent from deviceTypeMap return early and report
        // nothing.
        if (device == null || device.getType() == null) {
            return;
        }
        PeripheralDeviceEnum pde = deviceTypeMap.get(device.getType());
        if (pde == null) {
            return;
        }
        // Device details are stored against this handler object in ObjectPropertyCache before the
        // handler itself is passed to reportDeviceInput.
        ObjectPropertyCache.putValue(this, "puid", device.getPuid());
        ObjectPropertyCache.putValue(this, "deviceType", pde.getType());
        ObjectPropertyCache.putValue(this, "manufacturer", device.getManufacturerName());
        ObjectPropertyCache.putValue(this, "product", device.getProductName());
        ObjectPropertyCache.putValue(this, "brand", device.getBrand());
        ObjectPropertyCache.putValue(this, "model", device.getModel());
        HidMonitorReporter.getInstance().reportDeviceInput(this);
    }
}
