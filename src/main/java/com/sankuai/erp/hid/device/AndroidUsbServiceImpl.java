/*
 * Wraps Android's UsbManager as a process-wide RawDeviceManager. It lists attached USB devices and
 * keeps only those with a HID or vendor-specific interface as RawDevice values. It checks and
 * requests per-device USB permission, and relays attach, detach and permission-result broadcasts
 * to registered RawDeviceListener objects. State lives in a lazily created singleton plus static
 * fields, so every caller shares one listener set and one cached permission action. open() must
 * run before any broadcast can reach listeners, because it registers the receiver, and close()
 * unregisters it; permission requests started by disconnect() come back later through that same
 * receiver.
 */
package com.sankuai.erp.hid.device;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.sankuai.erp.hid.RawDeviceManager;
import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.RawDeviceListener;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 设备列表变化
 * 通过接口 RawDeviceListener 回调
 */
public class AndroidUsbServiceImpl implements RawDeviceManager {
    private static final String LOG_TAG = "AndroidUsbServiceImpl";
    /**
     * Built once from the package name and cached; stays null until HIDContextHelper has a
     * context, and is static so the nested receiver can match incoming actions against it.
     */
    private static String permissionAction;
    private static volatile AndroidUsbServiceImpl instance;
    /**
     * Static and copy-on-write so the receiver can iterate while other threads add or remove
     * listeners without a ConcurrentModificationException; as a set it ignores duplicate
     * registrations.
     */
    private static final Set<RawDeviceListener> listeners = new CopyOnWriteArraySet<>();
    // android sdk
    private UsbManager usbManager;
    private UsbChangeReceiver usbChangeReceiver;
    private Intent permissionIntent;

    /**
     * Read and written only inside synchronized(this) blocks, so concurrent open() or close()
     * calls register or unregister the receiver at most once per state change.
     */
    private volatile boolean serviceStarted = false;

    private AndroidUsbServiceImpl() {
    }

    /**
     * Double-checked locking; the volatile instance field keeps another thread from seeing a
     * partly constructed object.
     */
    public static AndroidUsbServiceImpl getInstance() {
        if (instance == null) {
            synchronized (AndroidUsbServiceImpl.class) {
                if (instance == null) {
                    instance = new AndroidUsbServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up lazily and cached; returns null while HIDContextHelper has no context, a case
     * every caller checks and logs.
     */
    @SuppressLint("WrongConstant")
    private UsbManager getUsbManager() {
        if (usbManager == null && HIDContextHelper.getContext() != null) {
            usbManager = (UsbManager) HIDContextHelper.getContext().getSystemService(Context.USB_SERVICE);
        }
        return usbManager;
    }

    /**
     * Created once and reused; it carries only the permission action, so the broadcast UsbManager
     * sends back matches the filter registered in open().
     */
    private Intent getPermissionIntent() {
        String permissionAction = getPermissionAction();
        if (permissionIntent == null && !StringUtils2.isEmpty(permissionAction)) {
            permissionIntent = new Intent(permissionAction);
        }
        return permissionIntent;
    }

    /**
     * Example: for package name com.example.app the action becomes hid.com.example.app.PERMISSION.
     */
    private static String getPermissionAction() {
        if (permissionAction == null && HIDContextHelper.getContext() != null) {
            permissionAction = "hid." + HIDContextHelper.getContext().getPackageName() + ".PERMISSION";
        }
        return permissionAction;
    }

    /**
     * Returns null when either the manager or the device is missing; otherwise it returns whatever
     * UsbManager.openDevice gives, so callers must still check the result.
     */
    public UsbDeviceConnection openDevice(UsbDevice usbDevice) {
        UsbDeviceConnection openDevice = null;
        UsbManager usbManager = this.getUsbManager();
        if (usbManager == null) {
            HIDLog.e(LOG_TAG, "UsbManager is null");
        } else {
            if (usbDevice != null) {
                openDevice = usbManager.openDevice(usbDevice);
            }
        }
        return openDevice;
    }

    /**
     * Never returns null: a missing manager or a null device list both yield an empty immutable
     * map, so getDevice and getRawDevices need no null checks.
     */
    private Map<String, UsbDevice> getDeviceMap() {
        Map<String, UsbDevice> deviceMap;
        UsbManager usbManager = this.getUsbManager();
        if (usbManager == null) {
            HIDLog.e(LOG_TAG, "UsbManager is null");
            deviceMap = Collections.emptyMap();
        } else {
            deviceMap = usbManager.getDeviceList();
            if (deviceMap == null) {
                deviceMap = Collections.emptyMap();
            }
        }
        return deviceMap;
    }

    /**
     * Keys are UsbManager device names, so a name that is not currently attached returns null.
     */
    public UsbDevice getDevice(String deviceName) {
        Map<String, UsbDevice> deviceMap = this.getDeviceMap();
        return deviceMap.get(deviceName);
    }

    /**
     * Builds a fresh list on every call; devices with neither a HID nor a vendor-specific
     * interface are dropped because buildRawDevice returns null for them.
     */
    @Override
    public List<RawDevice> getRawDevices() {
        Map<String, UsbDevice> deviceMap = this.getDeviceMap();
        List<RawDevice> result = new ArrayList<>();
        for (UsbDevice usbDevice : deviceMap.values()) {
            if (usbDevice == null) {
                continue;
            }
            RawDevice rawDevice = buildRawDevice(usbDevice);
            if (rawDevice != null) {
                result.add(rawDevice);
            }
        }
        return result;
    }

    /**
     * Scans interfaces in order and stops at the first whose class is HID (0x03, type 1) or
     * vendor-specific (0xff, type 2). For example, interfaces of class 0x02 then 0xff give type 2.
     * If nothing matches, type stays -1 and null is returned.
     */
    private static RawDevice buildRawDevice(UsbDevice usbDevice) {
        RawDevice rawDevice;
        int type = -1;
        for (int interfaceIndex = 0; interfaceIndex < usbDevice.getInterfaceCount(); interfaceIndex++) {
            UsbInterface usbinterface = usbDevice.getInterface(interfaceIndex);
            int interfaceClass = usbinterface.getInterfaceClass();
            if (interfaceClass == 0x03) { // HID设备
                HIDLog.i(LOG_TAG, "\u5f53\u524d\u8bbe\u5907\u662f\u5f85\u68c0\u6d4b\u7684hid\u8bbe\u5907 interfaceClass -> " + interfaceClass);
                type = 1;
                break;
            } else if (interfaceClass == 0xff) { // 疑似串口设备
                HIDLog.i(LOG_TAG, "\u5f53\u524d\u8bbe\u5907\u662f\u5f85\u68c0\u6d4b\u7684\u7591\u4f3c\u4e32\u53e3\u8bbe\u5907 interfaceClass -> " + interfaceClass);
                type = 2;
                break;
            }
        }
        if (type != -1) {
            // Manufacturer and product names are read only from API 21 on, where UsbDevice
            // provides them; older versions get empty strings.
            rawDevice = new RawDevice.Builder()
                    .withName(usbDevice.getDeviceName())
                    .withVid(usbDevice.getVendorId())
                    .withPid(usbDevice.getProductId())
                    .withManufacturerName(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? usbDevice.getManufacturerName() : "")
                    .withProductName(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? usbDevice.getProductName() : "")
                    .withType(type)
                    .build();
        } else {
            rawDevice = null;
        }
        return rawDevice;
    }

    /**
     * Opens nothing: true means only that the device is attached and the app already holds USB
     * permission for it, which callers use to decide whether a permission request is needed.
     */
    @Override
    public boolean connect(String deviceName) {
        boolean result;
        if (deviceName == null) {
            result = false;
            HIDLog.e(LOG_TAG, "deviceName is null");
        } else {
            UsbDevice usbDevice = getDevice(deviceName);
            if (usbDevice == null) {
                result = false;
            } else {
                UsbManager usbManager = this.getUsbManager();
                if (usbManager == null) {
                    result = false;
                    HIDLog.e(LOG_TAG, "UsbManager is null");
                } else {
                    result = usbManager.hasPermission(usbDevice);
                }
            }
        }
        return result;
    }

    /**
     * Requests USB permission for the named device rather than releasing it. The user's answer
     * arrives later as a broadcast with the permission action, which UsbChangeReceiver turns into
     * onDeviceAdded or onDeviceRemoved. A missing name, device, manager or intent just
     * logs and returns.
     */
    @Override
    public void disconnect(String deviceName) {
        if (deviceName == null) {
            HIDLog.e(LOG_TAG, "deviceName is null");
            return;
        }
        UsbDevice usbDevice = this.getDevice(deviceName);
        if (usbDevice == null) {
            HIDLog.e(LOG_TAG, "usbDevice is null");
            return;
        }
        UsbManager usbManager = this.getUsbManager();
        if (usbManager == null) {
            HIDLog.e(LOG_TAG, "UsbManager is null");
            return;
        }
        Intent permissionIntent = this.getPermissionIntent();
        if (permissionIntent == null) {
            HIDLog.e(LOG_TAG, "requestPermissionIntent is null");
            return;
        }
        try {
            // Exceptions from the system call are logged and swallowed, so a failed request never
            // propagates to the caller.
            usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(HIDContextHelper.getContext(), 0, permissionIntent, 0));
        } catch (Exception e) {
            HIDLog.e(LOG_TAG, e);
        }
    }

    /**
     * Only the flag is handled under the lock; the receiver object is created once and reused by
     * later opens.
     */
    @Override
    public void open() {
        synchronized (this) {
            if (serviceStarted) {
                HIDLog.w(LOG_TAG, "already start service");
                return;
            } else {
                serviceStarted = true;
                HIDLog.i(LOG_TAG, "start service");
            }
        }
        if (usbChangeReceiver == null) {
            usbChangeReceiver = new UsbChangeReceiver();
        }
        String actionUsbPermission = getPermissionAction();
        if (StringUtils2.isEmpty(actionUsbPermission)) {
            HIDLog.e(LOG_TAG, "startMonitorUsbDevice actionUsbPermission is null");
            synchronized (this) {
                serviceStarted = false;
            }
            return;
        }
        // One filter covers the permission result plus attach and detach, so a single receiver
        // dispatches all three event kinds.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionUsbPermission);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        HIDLog.m(LOG_TAG, "register -> " + HIDContextHelper.getContext());
        // Registered on the context from HIDContextHelper; close() unregisters from that same
        // context.
        HIDContextHelper.getContext().registerReceiver(usbChangeReceiver, intentFilter);
    }

    /**
     * Clearing usbChangeReceiver after unregistering means the next open() creates and registers a
     * new receiver.
     */
    @Override
    public void close() {
        synchronized (this) {
            if (!serviceStarted) {
                HIDLog.w(LOG_TAG, "already stop service");
                return;
            } else {
                serviceStarted = false;
                HIDLog.i(LOG_TAG, "stop service");
            }
        }
        if (usbChangeReceiver != null) {
            HIDLog.m(LOG_TAG, "unregister -> " + HIDContextHelper.getContext());
            HIDContextHelper.getContext().unregisterReceiver(usbChangeReceiver);
            usbChangeReceiver = null;
        }
    }

    /**
     * Null listeners are ignored; because the set is static, a listener added here receives events
     * regardless of which caller started the service.
     */
    @Override
    public void addListener(RawDeviceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(RawDeviceListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Static nested class, so it holds no reference to the service instance and reads the static
     * listener set and permission action directly.
     */
    static class UsbChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            HIDLog.i(LOG_TAG, "\u6536\u5230\u5e7f\u64ad: " + action);

            // Every handled action carries the affected UsbDevice in EXTRA_DEVICE; broadcasts
            // without it, or without an action, are dropped.
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (usbDevice == null || action == null) {
                HIDLog.e(LOG_TAG, "usb device is " + usbDevice + " or action is " + action);
                return;
            }

            String actionUsbPermission = getPermissionAction();
            if (StringUtils2.isEmpty(actionUsbPermission)) {
                HIDLog.e(LOG_TAG, "actionUsbPermission is null");
                return;
            }

            // rawDevice is null for a device with neither interface class, and listeners receive
            // that null as is.
            RawDevice rawDevice = buildRawDevice(usbDevice);
            if (StringUtils2.isEqual(action, actionUsbPermission)) {
                // A missing EXTRA_PERMISSION_GRANTED extra counts as denied.
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (permission) {
                    for (RawDeviceListener listener : listeners) {
                        listener.onDeviceAdded(rawDevice);
                    }
                } else {
                    for (RawDeviceListener listener : listeners) {
                        listener.onDeviceRemoved(rawDevice);
                    }
                }
            } else if (StringUtils2.isEqual(action, UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                for (RawDeviceListener listener : listeners) {
                    listener.onDeviceAttached(rawDevice);
                }
            } else if (StringUtils2.isEqual(action, UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                for (RawDeviceListener listener : listeners) {
                    listener.onDeviceDetached(rawDevice);
                }
            }
        }
    }

}
