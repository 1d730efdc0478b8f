/*
 * Public static facade over KeyEventService: each call logs, rejects null or out-of-range
 * arguments locally and then delegates unchanged. init must succeed before the calls that reach
 * ensureInitialized in the service, or they throw HIDNotInitException; callback registrations and
 * listener setters do not need it. Lifecycle, enable/disable and the handling calls are
 * synchronized on KeyEventSdk.class, so they never interleave with each other, while the rest run
 * unsynchronized. Bad arguments are mostly logged and swallowed; handleAdaptedDeviceKeyEvent is
 * the one that throws.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ScanningProperty;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.NativeEventListener;
import com.sankuai.erp.hid.callback.ScanCallback;
import com.sankuai.erp.hid.callback.UnadaptedDeviceInputCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.monitor.HidMonitorReporter;
import com.sankuai.erp.peripheral.monitor.MonitorChannel;

/**
 * The SDK entrance of Key Event Adapter library.
 */
public class KeyEventSdk {
    private static final String logTag = "KeyEventSdk";

    /**
     * The SDK must be initialized first.
     * <pre>Only after success, can call API，otherwise trigger
     * {@link com.sankuai.erp.hid.exception.HIDNotInitException}</pre>
     *
     * @throws HIDException exception
     */
    public static synchronized void init() throws HIDException {
        HIDLog.m(logTag, "init");
        // Repeated calls are harmless: the service returns early while a platform manager exists,
        // until destroy clears it.
        KeyEventService.init();
    }

    public static synchronized void initMonitorReporter(MonitorChannel monitorChannel) {
        if (monitorChannel != null) {
            HIDLog.m(logTag, "HIDMonitorReporter init");
            // The channel is handed to the reporter singleton; a null channel is only logged and
            // nothing is passed on.
            HidMonitorReporter.getInstance().reportDeviceInput(monitorChannel);
        } else {
            HIDLog.e(logTag, "reporterChannel is null");
        }
    }

    /**
     * Checks whether the device of the event is one of the preset HID devices.
     *
     * @param unifiedKeyEvent input event
     */
    public static boolean isHIDSupportHardwareInput(UnifiedKeyEvent unifiedKeyEvent) {
        if (unifiedKeyEvent == null) {
            HIDLog.e(logTag, "isHIDSupportHardwareInput param: event is null");
            return false;
        }
        // Needs no init: the service answers from the preset device registry by the event's puid,
        // and gives false when the registry or the event's device is missing.
        return KeyEventService.isHIDSupportHardwareInput(unifiedKeyEvent);
    }

    /**
     * Handle input event.<p/>
     *
     * <strong>Note：</strong>
     * if the input is not handled, it will return <b>false</b>.
     *
     * @param unifiedKeyEvent the input key.
     * @return whether handle by this sdk
     */
    @Deprecated
    public static synchronized boolean handleKeyEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        // Null gives false, the same result as an event the SDK chose not to handle.
        if (unifiedKeyEvent == null) {
            HIDLog.e(logTag, "handleKeyEvent param: event is null");
            return false;
        }

        // Throws HIDNotInitException before init; on Windows the service returns false without
        // touching the event.
        return KeyEventService.handleKeyEvent(unifiedKeyEvent);
    }

    public static HIDeviceType getDeviceType(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        // A null event yields null instead of an exception, while a non-null event before init
        // throws HIDNotInitException.
        if (unifiedKeyEvent == null) {
            HIDLog.e(logTag, "handleKeyEvent param: event is null");
            return null;
        }
        return KeyEventService.getDeviceType(unifiedKeyEvent);
    }

    /**
     * This method can set the scanning gun delay time.
     *
     * @param delayTime delayed milliseconds.
     */
    public static void setScanningDelayTime(int delayTime) throws HIDException {
        HIDLog.m(logTag, "setScanningDelayTime delayTime --> " + delayTime);
        // The same delay reaches both the default scan-gun handler and the adapted device handler;
        // no range check is made, unlike setUnadaptedDeviceScanningDelayTime.
        KeyEventService.setScanningDelayTime(delayTime);
    }

    /**
     * Pauses the handling of key events.
     *
     * @throws HIDException exception
     */
    @Deprecated
    public static synchronized void setKeyEventHandlerInvalid() throws HIDException {
        HIDLog.m(logTag, "setKeyEventHandlerInvalid");
        // Disables the default key event handler and the unadapted handler; the adapted device
        // handler keeps running.
        KeyEventService.setKeyEventHandlerInvalid();
    }

    /**
     * When this method is executed, the scanning gun event can be handled normally.<br/>
     *
     * @throws HIDException exception
     */
    @Deprecated
    public static synchronized void setKeyEventHandlerValid() throws HIDException {
        HIDLog.m(logTag, "setKeyEventHandlerValid");
        // Re-enables the same two handlers that setKeyEventHandlerInvalid turned off.
        KeyEventService.setKeyEventHandlerValid();
    }

    /**
     * Register keyboard input callback.
     *
     * @param scanCallback scan callback.
     */
    @Deprecated
    public static void registerScanListener(ScanCallback scanCallback) {
        // Listeners added here go to the dispatcher the default key event handler was built with.
        if (scanCallback == null) {
            HIDLog.e(logTag, "registerScanListener scanCallback is null");
        } else {
            HIDLog.m(logTag, "registerScanListener");
            KeyEventService.registerScanListener(scanCallback);
        }
    }

    /**
     * Unregister keyboard input callback
     *
     * @param scanCallback scan callback.
     */
    @Deprecated
    public static void unregisterScanListener(ScanCallback scanCallback) {
        if (scanCallback == null) {
            HIDLog.e(logTag, "unregisterScanListener scanCallback is null");
        } else {
            HIDLog.m(logTag, "unregisterScanListener");
            KeyEventService.unregisterScanListener(scanCallback);
        }
    }

    /**
     * Call-back when native key event comes.<p/>
     * If it returns true, the event is consumed and the library does not process it.
     *
     * @param nativeEventListener callback
     */
    public static void setOnNativeEventListener(NativeEventListener nativeEventListener) {
        // Only one listener is held, so a later call replaces the previous one; null is refused
        // here, and clearing goes through removeOnNativeEventListener.
        if (nativeEventListener == null) {
            HIDLog.e(logTag, "setOnNativeEventListener listener is null");
        } else {
            HIDLog.m(logTag, "setOnNativeEventListener");
            KeyEventService.setOnNativeEventListener(nativeEventListener);
        }
    }

    /**
     * remove native event listener.
     */
    public static void removeOnNativeEventListener() {
        HIDLog.m(logTag, "removeOnNativeEventListener");
        KeyEventService.removeOnNativeEventListener();
    }

    /**
     * Handle unadapted device input event.
     *
     * @param unifiedKeyEvent the input key.
     * @throws HIDException exception
     */
    public static void handleUnadaptedDeviceFastEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        if (unifiedKeyEvent == null) {
            HIDLog.e(logTag, "handleUnadaptedDeviceFastEvent param: event is null");
        } else {
            // Throws before init and returns at once on Windows; otherwise only events whose bound
            // device type is DEFAULT go on to the unadapted handler.
            KeyEventService.handleUnadaptedDeviceFastEvent(unifiedKeyEvent);
        }
    }

    /**
     * Register not adapted device callback.
     *
     * @param callback input callback.
     * @param property custom scanning properties.
     */
    public static void registerUnadaptedDeviceFasInputCallback(UnadaptedDeviceInputCallback callback, ScanningProperty property) {
        // Both the callback and its scanning properties are required; if either is null nothing is
        // registered.
        if (callback == null || property == null) {
            HIDLog.e(logTag, "registerUnadaptedDeviceFasInputCallback args is null");
        } else {
            HIDLog.m(logTag, "registerUnadaptedDeviceFasInputCallback --> property = " + property.toString());
            KeyEventService.registerUnadaptedDeviceFasInputCallback(callback, property);
        }
    }

    /**
     * Unregister not adapted device callback.
     *
     * @param callback input callback.
     */
    public static void unregisterUnadaptedDeviceFasInputCallback(UnadaptedDeviceInputCallback callback) {
        if (callback == null) {
            HIDLog.e(logTag, "unregisterUnadaptedDeviceFasInputCallback callback is null");
        } else {
            HIDLog.m(logTag, "unregisterUnadaptedDeviceFasInputCallback");
            KeyEventService.unregisterUnadaptedDeviceFasInputCallback(callback);
        }
    }

    /**
     * set not adapted device scanning delay time.
     *
     * @param delayTime delayed milliseconds.
     */
    public static void setUnadaptedDeviceScanningDelayTime(long delayTime) {
        // Negative delays are rejected with a log, while zero and any positive value are passed
        // on.
        if (delayTime < 0) {
            HIDLog.e(logTag, "setUnadaptedDeviceScanningDelayTime: delayTime < 0");
        } else {
            HIDLog.m(logTag, "setUnadaptedDeviceScanningDelayTime delayTime --> " + delayTime);
            KeyEventService.setUnadaptedDeviceScanningDelayTime(delayTime);
        }
    }

    /**
     * handle logic for adapted Device.
     */
    public static synchronized boolean handleAdaptedDeviceKeyEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        if (unifiedKeyEvent == null) {
            // Unlike the other entry points, a null event throws here instead of being logged, so
            // callers must check first.
            throw new NullPointerException("UnifiedKeyEvent is null");
        }
        return KeyEventService.handleAdaptedDeviceKeyEvent(unifiedKeyEvent);
    }

    public static void registerAdaptedDeviceScanningCallback(ScanCallback scanCallback) {
        if (scanCallback == null) {
            HIDLog.e(logTag, "registerAdaptedDeviceScanningCallback callback is null");
        } else {
            HIDLog.m(logTag, "registerAdaptedDeviceScanningCallback");
            // These callbacks are held by the adapted device handler, apart from the listeners
            // added by registerScanListener.
            KeyEventService.registerAdaptedDeviceScanningCallback(scanCallback);
        }
    }

    public static void unregisterAdaptedDeviceScanningCallback(ScanCallback scanCallback) {
        if (scanCallback == null) {
            HIDLog.e(logTag, "unregisterAdaptedDeviceScanningCallback callback is null");
        } else {
            HIDLog.m(logTag, "unregisterAdaptedDeviceScanningCallback");
            KeyEventService.unregisterAdaptedDeviceScanningCallback(scanCallback);
        }
    }

    /**
     * Destroys the underlying service.
     */
    public static synchronized void destroy() {
        // Afterwards, calls that need init throw until init runs again; registered callbacks and
        // listeners stay, as they live in static fields of the service.
        HIDLog.m(logTag, "destroy");
        KeyEventService.destroy();
    }
}
