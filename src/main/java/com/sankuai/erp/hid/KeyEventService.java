/*
 * Holds the single platform manager and the three event handlers behind the SDK and routes key
 * events to them. init obtains the platform manager from EnvComponentProvider, initialises it and
 * installs NativeKeyListener, so native events pass the optional business listener and then the
 * default scan-gun, unadapted and adapted handlers in that order. The handlers and dispatcher are
 * created once with the class and survive destroy; only the platform manager is released and
 * reset. Calls that route events or change handler settings first require an initialised manager
 * through ensureInitialized.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.HIDeviceSet;
import com.sankuai.erp.hid.bean.ScanningProperty;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.ManagerCallback;
import com.sankuai.erp.hid.callback.NativeEventListener;
import com.sankuai.erp.hid.callback.ScanCallback;
import com.sankuai.erp.hid.callback.UnadaptedDeviceInputCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.exception.HIDNotInitException;
import com.sankuai.erp.hid.helper.PresetDeviceRegistry;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.OsDetector;

/**
 * The real service implementation provider
 */
class KeyEventService {
    private static final String logTag = "KeyEventService";

    // written under the KeyEventService.class lock
    private static AbsPlatformManager service;

    private static final UnadaptedKeyEventHandler unadaptedHandler = new UnadaptedKeyEventHandler();

    private static final DeviceInputDispatcher scanCallbacks = new DeviceInputDispatcher();

    /**
     * Built around scanCallbacks, the same dispatcher that registerScanListener and
     * unregisterScanListener modify.
     */
    private static final KeyEventHandler keyEventHandler = new KeyEventHandler2(scanCallbacks);

    private static final AdaptedDeviceScanCodeHandler adaptedHandler = new AdaptedDeviceScanCodeHandler();

    /**
     * Do nothing if already initialized,
     * unless {@link KeyEventService#destroy()} has been called.
     *
     * @throws HIDException exception
     */
    static void init() throws HIDException {
        // The check and assignment share the class lock with destroy, so two racing init calls
        // cannot create two managers.
        synchronized (KeyEventService.class) {
            if (service != null) {
                return;
            }

            AbsPlatformManager manager = EnvComponentProvider.getPlatformManager();
            manager.init();
            service = manager;
            // From here on native events arrive in NativeKeyListener.onNativeKeyReceived.
            service.setManagerCallback(new NativeKeyListener());
        }
    }

    static boolean isHIDSupportHardwareInput(UnifiedKeyEvent unifiedKeyEvent) {
        boolean isHIDSupportHardwareInput = false;

        // Reads the preset registry directly and never the platform manager, which is why this
        // works before init.
        HIDeviceSet hiDeviceSet = PresetDeviceRegistry.getInstance().getDevices();
        if (hiDeviceSet == null) {
            HIDLog.e(logTag, "isHIDSupportHardwareInput HIDeviceSet is null");
            return false;
        }

        HIDevice excludeUsageDevice = unifiedKeyEvent.getHIDevice();
        if (excludeUsageDevice == null) {
            HIDLog.e(logTag, "isHIDSupportHardwareInput event:device is null");
            return false;
        }

        String puid = excludeUsageDevice.getPuid();
        // An event whose device puid has an entry in the preset set gives true; a puid without an
        // entry gives false.
        HIDevice hiDevice = hiDeviceSet.getHIDConfigByPuid(puid);
        if (hiDevice != null) {
            isHIDSupportHardwareInput = true;
        }

        return isHIDSupportHardwareInput;
    }

    private static void bindDevice(UnifiedKeyEvent unifiedKeyEvent, String exceptionTag) {
        HIDevice hiDevice = unifiedKeyEvent.getHIDevice();
        String puid = hiDevice == null ? null : hiDevice.getPuid();
        if (hiDevice == null) {
            HIDLog.w(logTag, exceptionTag + " --> hiDevice == null");
        }
        // Replaces the event's device with the platform manager's own record for the same puid, so
        // later handlers see its stored info; an event without a device is looked up with a null
        // puid after a warning.
        unifiedKeyEvent.setHIDevice(service.findDevice(puid));
    }

    /**
     * handle logic for device key events.
     */
    static boolean handleKeyEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        ensureInitialized();
        if (OsDetector.isWindows()) {
            return false;
        }

        bindDevice(unifiedKeyEvent, "handleKeyEvent");

        // True means the default handler took the event, and it is returned unchanged to the SDK
        // caller.
        boolean isScanGun = keyEventHandler.handleKeyEvent(unifiedKeyEvent);
        return isScanGun;
    }

    public static HIDeviceType getDeviceType(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        ensureInitialized();
        HIDevice device = service.getDeviceByPuid(unifiedKeyEvent.getHIDevice()==null ? null : unifiedKeyEvent.getHIDevice().getPuid());
        return device.getType();
    }

    private static void ensureInitialized() throws HIDException {
        // A null manager and one whose isInitialized is false both count as not initialised.
        if (service == null || !service.isInitialized()) {
            throw new HIDNotInitException();
        }
    }

    static void setKeyEventHandlerInvalid() throws HIDException {
        ensureInitialized();

        keyEventHandler.disable();
        // Only the default and unadapted handlers are toggled; the adapted handler is not touched.
        unadaptedHandler.setEnabled(false);
    }

    static void setKeyEventHandlerValid() throws HIDException {
        ensureInitialized();
        keyEventHandler.enable();
        unadaptedHandler.setEnabled(true);
    }

    public static void registerScanListener(ScanCallback scanCallback) {
        scanCallbacks.addListener(scanCallback);
    }

    public static void unregisterScanListener(ScanCallback scanCallback) {
        scanCallbacks.removeListener(scanCallback);
    }

    static void destroy() {
        synchronized (KeyEventService.class) {
            // The null check makes a second destroy, or one before init, a no-op.
            if (service != null) {
                service.destroy();
                service = null;
            }
        }
    }

    public static void setScanningDelayTime(int delayTime) throws HIDException {
        ensureInitialized();

        keyEventHandler.setScanningDelayTime(delayTime);
        // One delay drives both the default and adapted handlers; the unadapted handler has its
        // own setter.
        adaptedHandler.setScanningDelayTime(delayTime);
    }


    //<-------------------------------START 底层事件回调-------------------------------------------->
    private static NativeEventListener nativeEventListener;

    public static void setOnNativeEventListener(NativeEventListener nativeEventListener) {
        // A single slot, so a new listener replaces the old one.
        KeyEventService.nativeEventListener = nativeEventListener;
    }

    public static void removeOnNativeEventListener() {
        KeyEventService.nativeEventListener = null;
    }


    static private class NativeKeyListener implements ManagerCallback {
        @Override
        public void onNativeKeyReceived(UnifiedKeyEvent unifiedKeyEvent) {
            HIDLog.i(logTag, "onNativeKeyReceived:" + unifiedKeyEvent);

            // 1 处理吞事件业务
            final NativeEventListener listener = nativeEventListener;
            // The field is read once into a local above, so a concurrent removal cannot null it
            // between check and call; a listener returning true stops all further handling.
            if (listener != null && listener.onNativeEvent(unifiedKeyEvent)) {
                HIDLog.i(logTag, "The key[" + unifiedKeyEvent.getKeyCode() + "] is consumed by business.");
                return;
            }

            // An exception from one handler is logged and skips the handlers after it, but never
            // reaches the platform manager.
            try {
                // 2. 处理扫码枪业务
                keyEventHandler.handleKeyEvent(unifiedKeyEvent);
                // 3. 处理未适配设备的输入
                unadaptedHandler.handleUnadaptedKeyEvent(unifiedKeyEvent);
                // 4. 处理适配设备的扫描后台回调逻辑
                adaptedHandler.handleAdaptedKeyEvent(unifiedKeyEvent);
            } catch (Exception e) {
                HIDLog.w(logTag, "handle native event exception!", e);
            }
        }
    }
//<-------------------------------END 底层事件回调---------------------------------------------->

    public static void handleUnadaptedDeviceFastEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        ensureInitialized();
        if (OsDetector.isWindows()) {
            return;
        }
        bindDevice(unifiedKeyEvent, "handleUnadaptedDeviceFastEvent");
        // After binding, only devices whose type is DEFAULT reach the unadapted handler; other
        // types go no further on this path.
        if (unifiedKeyEvent.getHIDevice().getType() == HIDeviceType.DEFAULT) {//通用设备才派发给三方上层
            unadaptedHandler.handleUnadaptedKeyEvent(unifiedKeyEvent);
        }
        return;
    }

    public static void registerUnadaptedDeviceFasInputCallback(UnadaptedDeviceInputCallback callback, ScanningProperty scanningProperty) {
        unadaptedHandler.registerCallback(callback, scanningProperty);
    }

    public static void unregisterUnadaptedDeviceFasInputCallback(UnadaptedDeviceInputCallback callback) {
        unadaptedHandler.unregisterCallback(callback);
    }

    public static void setUnadaptedDeviceScanningDelayTime(long delayTime) {
        unadaptedHandler.setScanningDelayTime(delayTime);
    }

    static boolean handleAdaptedDeviceKeyEvent(UnifiedKeyEvent unifiedKeyEvent) throws HIDException {
        ensureInitialized();

        if (OsDetector.isWindows()) {
            return false;
        }

        bindDevice(unifiedKeyEvent, "handleAdaptedDeviceKeyEvent");

        boolean isAdaptedDevice = adaptedHandler.handleAdaptedKeyEvent(unifiedKeyEvent);
        return isAdaptedDevice;
    }

    /**
     * Sets only the adapted handler, whereas setScanningDelayTime also sets the default handler.
     */
    static void setAdaptedDeviceScanningDelayTime(int delayTime) {
        adaptedHandler.setScanningDelayTime(delayTime);
    }

    static void registerAdaptedDeviceScanningCallback(ScanCallback scanCallback) {
        adaptedHandler.addCallback(scanCallback);
    }

    static void unregisterAdaptedDeviceScanningCallback(ScanCallback scanCallback) {
        adaptedHandler.removeCallback(scanCallback);
    }
}
