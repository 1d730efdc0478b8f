/*
 * Finds USB serial devices through Android's UsbManager and opens them as SerialDevice2 objects.
 * init must run first, because it stores the application context and UsbManager that scanning and
 * opening depend on. scanDevices wraps each device that passes the vendor and product tables and
 * remembers its UsbDevice by name in deviceMap. openDevice then asks for permission, opens a
 * connection and picks a port class. The release methods forget names, and handleCachedDevice
 * drops records held by processes that are no longer running.
 */
package com.sankuai.erp.device;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * usb 设备管理
 */
class RemoteUsbDeviceManager extends AbstractUsbDeviceManager {

    private static final Logger logger = LoggerFactory.getLogger("dcb.RemoteUsbDeviceManager");

    private static final String permissionAction = "com.erp.usb.action.USB_PERMISSION";
    private static final int excludedVendorId = 4292;
    private static final int excludedProductId = 60000;

    /**
     * volatile is needed for the double-checked lock in getInstance, so another thread never sees
     * a partly built instance.
     */
    private static volatile RemoteUsbDeviceManager instance;
    /**
     * Static, so every call shares the manager and context set by the most recent init.
     */
    private static UsbManager usbManager;
    private static Context appContext;
    /**
     * Keyed by device name, filled by scanDevices and read by openDevice, so a device must be
     * scanned before openDevice can open it.
     */
    private static final ConcurrentHashMap<String, UsbDevice> deviceMap = new ConcurrentHashMap<String, UsbDevice>();

    public static RemoteUsbDeviceManager getInstance() {
        if (instance == null) {
            synchronized (RemoteUsbDeviceManager.class) {
                if (instance == null) {
                    instance = new RemoteUsbDeviceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        // The application context is kept instead of the given one, so this static field holds no
        // shorter-lived context.
        RemoteUsbDeviceManager.appContext = context.getApplicationContext();

        if (appContext != null) {
            usbManager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
        }
    }


    @Override
    protected List<SerialDevice2> scanDevices() {
        if (usbManager == null) {
            return null;
        }
        List<SerialDevice2> devices = new ArrayList<SerialDevice2>();
        HashMap<String, UsbDevice> usbDeviceMap = safeGetDeviceList();
        if (usbDeviceMap != null) {
            Collection<UsbDevice> values = usbDeviceMap.values();
            for (UsbDevice usbDevice : values) {
                if (isSupportedDevice(usbDevice)) {
                    // This wrapper has no port or connection, so isOpen is always false for it and
                    // it only carries the name, vendor id and product id; openDevice builds a
                    // separate connected wrapper.
                    final SerialDevice2 serialDevice = new UsbSerialDevWrapper(null, usbDevice, null, "", "");
                    devices.add(serialDevice);
                    // Stores the UsbDevice under the same name the wrapper reports, which is the
                    // key openDevice looks up.
                    deviceMap.put(serialDevice.getName(), usbDevice);
                    logger.debug("device info:{}", usbDevice.getDeviceName());
                }
            }
            return devices;
        }
        return null;
    }


    @Override
    protected SerialDevice2 searchDeviceByName(DeviceType deviceType, String deviceName) {
        // 仅支持按名称查询
        return getDeviceByName(deviceName);
    }

    @Deprecated
    @Override
    public synchronized SerialDevice2 findDeviceByType(DeviceType deviceType) {
        throw new UnsupportedOperationException("android findDevice(DeviceType deviceType) Unsupported");
    }

    @Override
    protected SerialDevice2 openDevice(SerialDevice2 serialDevice2) {
        // Returns a new wrapper rather than opening the one passed in. The argument is used only
        // for its name and is closed on the permission and exception paths.
        if (serialDevice2 == null || appContext == null || usbManager == null) {
            return null;
        }
        UsbDevice usbDevice = deviceMap.get(serialDevice2.getName());
        UsbSerialDevWrapper serialDevice = null;
        if (usbDevice != null) {
            UsbDeviceConnection connection = null;
            try {
                boolean hasPermission = usbManager.hasPermission(usbDevice);
                if (!hasPermission) {
                    // Without permission, the system asks the user and answers with a broadcast of
                    // permissionAction. This call returns null at once, so the caller must try
                    // again after access is granted.
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(permissionAction), 0);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                    serialDevice2.close();
                    return serialDevice;
                }
                connection = usbManager.openDevice(usbDevice);
            } catch (Exception e) {
                serialDevice2.close();
                logger.warn("checkOpenPermission error", e);
            }
            if (connection != null) {
                // createSerialDevice throws when the device reports no interfaces; that exception
                // is not caught here and reaches the caller.
                com.felhr.usbserial.UsbSerialDevice serialPort = createSerialDevice(usbDevice, connection);
                if (serialPort != null) {
                    serialDevice = new UsbSerialDevWrapper(serialPort, usbDevice, connection, Build.BRAND, Build.MODEL);
                    // 打开失败的设备不返回
                    if (!serialDevice.open()) {
                        serialDevice.close();
                        serialDevice = null;
                    }
                } else {
                    // The connection is closed when no port class matches, so it is not left open
                    // with no wrapper to own it.
                    connection.close();
                }
            }
        }
        return serialDevice;
    }

    @Override
    protected void handleCachedDevice(String serialNo, DeviceInfo2 deviceRecord, String currentProcess) {
        // 1. 进程名为空 或者 缓存的设备的是本进程的干掉缓存的判断
        // 2. 现在去看缓存的进程还是不是活着持有着设备,如果死了则移除缓存
        if (deviceRecord == null || Utils.isEmptyString(currentProcess)
                || Utils.isEmptyString(deviceRecord.getProcessName())
                || Utils.equalsNullSafe(deviceRecord.getProcessName(), currentProcess)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return;
        }
        boolean cachedProcessIsAlive = false;
        // The record is dropped only when no running process has the recorded name; if
        // ActivityManager or the process list is unavailable, the record is kept.
        for (Object obj : runningAppProcesses) {

            if (obj == null) {
                continue;
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj;
            if (Utils.equalsNullSafe(deviceRecord.getProcessName(), runningAppProcessInfo.processName)) {
                cachedProcessIsAlive = true;
                break;
            }
        }
        if (!cachedProcessIsAlive) {
            logger.debug(" remove died process currentProcess:{}  diedProcess:{}", currentProcess, deviceRecord.getProcessName());
            // deviceRecords is inherited and keyed by serial number, so only the entry for
            // serialNo is removed.
            deviceRecords.remove(serialNo);
        }
    }

    /**
     * 是否支持该设备
     */
    private static boolean isSupportedDevice(UsbDevice usbDevice) {

        final int venderId = usbDevice.getVendorId();
        final int productId = usbDevice.getProductId();
        // 排除一个特殊设备ID
        boolean isSupported = false;
        // This one vendor and product pair is rejected before any table is consulted, even if a
        // table would accept it.
        if (!(venderId == excludedVendorId && productId == excludedProductId)) {
            // 判断是否支持
            if (com.felhr.deviceids.FTDISioIds.isDeviceSupported(venderId, productId)) {
                isSupported = true;
            } else if (com.felhr.deviceids.CP210xIds.isDeviceSupported(venderId, productId)) {
                isSupported = true;
            } else if (com.felhr.deviceids.PL2303Ids.isDeviceSupported(venderId, productId)) {
                isSupported = true;
            } else {
                if (com.felhr.deviceids.CH34xIds.isDeviceSupported(venderId, productId)) {
                    isSupported = true;
                }
            }
        }
        return isSupported;
    }

    /**
     * 按厂商ID和产品ID创建串口设备,均不匹配时返回 null
     */
    private static com.felhr.usbserial.UsbSerialDevice createSerialDevice(UsbDevice device, UsbDeviceConnection usbDeviceConnection) {
        final int venderId = device.getVendorId();
        final int productId = device.getProductId();
        int interfaces = device.getInterfaceCount();
        if (interfaces <= 0) {
            logger.error("createUsbSerialDevice()-> InterfaceCount = 0,device={}", device);
            throw new RuntimeException("device getInterfaceCount = 0");

        }
        // The checks run in the same order as in isSupportedDevice, so a pair found in more than
        // one table gets the port class of the first match.
        if (com.felhr.deviceids.FTDISioIds.isDeviceSupported(venderId, productId)) {
            return new com.felhr.usbserial.FTDISerialDevice(device, usbDeviceConnection, 0);
        } else if (com.felhr.deviceids.CP210xIds.isDeviceSupported(venderId, productId)) {
            return new com.felhr.usbserial.CP2102SerialDevice(device, usbDeviceConnection, 0);
        } else if (com.felhr.deviceids.PL2303Ids.isDeviceSupported(venderId, productId)) {
            return new ControlLineSerialDevice(device, usbDeviceConnection, 0);
        } else if (com.felhr.deviceids.CH34xIds.isDeviceSupported(venderId, productId)) {
            return new com.felhr.usbserial.CH34xSerialDevice(device, usbDeviceConnection, 0);
        } else if (com.felhr.usbserial.UsbSerialDevice.isCdcDevice(device)) {
            return new com.felhr.usbserial.CDCSerialDevice(device, usbDeviceConnection, 0);
        }
        return null;
    }

    @Override
    public void releaseDevice(SerialDevice2 serialDevice) {
        if (serialDevice != null) {
            // Closes the wrapper before forgetting its name, then lets the parent class do its own
            // release.
            serialDevice.close();
            deviceMap.remove(serialDevice.getName());
            logger.debug("after release USB_DEVICE_MAP size{}", deviceMap.size());
            super.releaseDevice(serialDevice);
        }
    }

    @Override
    public void releaseDeviceByName(String deviceName) {
        if (deviceName != null) {
            // Unlike releaseDevice, this only forgets the name here and in the parent; nothing is
            // closed by this method.
            deviceMap.remove(deviceName);
            logger.debug("after release USB_DEVICE_MAP size{}", deviceMap.size());
            super.releaseDeviceByName(deviceName);
        }
    }

    /**
     * 不支持
     */
    @Override
    public String[] getDeviceNames() {
        throw new UnsupportedOperationException();
    }

    public SerialDevice2 getDeviceByName(String deviceName) {

        if (Utils.isEmptyString(deviceName)) {
            return null;
        }
        // Searches the live device list rather than deviceMap, so the device need not have been
        // scanned first.
        HashMap<String, UsbDevice> usbDeviceMap = safeGetDeviceList();
        if (usbDeviceMap == null) {
            return null;
        }
        UsbDevice usbDevice = null;
        Collection<UsbDevice> values = usbDeviceMap.values();
        for (UsbDevice value : values) {
            if (value == null) {
                continue;
            }
            if (deviceName.equals(value.getDeviceName())) {
                usbDevice = value;
                break;
            }
        }
        if (usbDevice == null) {
            return null;
        }
        UsbDeviceConnection connection = null;
        try {
            boolean hasPermission = usbManager.hasPermission(usbDevice);

            // Same permission flow as openDevice: the request is sent and null is returned until
            // access is granted.
            if (!hasPermission) {
                PendingIntent permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(permissionAction), 0);
                usbManager.requestPermission(usbDevice, permissionIntent);
                return null;
            }
            connection = usbManager.openDevice(usbDevice);
        } catch (Exception e) {
            logger.warn("getUsbDeviceByDeviceName error", e);
        }
        if (connection == null) {
            return null;
        }
        com.felhr.usbserial.UsbSerialDevice serialPort = createSerialDevice(usbDevice, connection);
        if (serialPort == null) {
            connection.close();
            return null;
        }
        // The returned wrapper is connected but not opened; openDeviceByName is the variant that
        // also calls open.
        return new UsbSerialDevWrapper(serialPort, usbDevice, connection, Build.BRAND, Build.MODEL);
    }

    public SerialDevice2 openDeviceByName(String deviceName) {
        SerialDevice2 serialDevice = getDeviceByName(deviceName);
        if (serialDevice != null && !serialDevice.open()) {
            serialDevice.close();
            serialDevice = null;
        }
        return serialDevice;
    }

    /**
     * Never returns null. A missing UsbManager or a failing getDeviceList both give an empty map,
     * so callers can iterate without further checks.
     */
    private HashMap<String, UsbDevice> safeGetDeviceList() {
        HashMap<String, UsbDevice> deviceList = null;
        if (usbManager == null) {
            deviceList = new HashMap<>();
        } else {
            try {
                deviceList = usbManager.getDeviceList();
            } catch (Exception e) {
                logger.warn("safeGetDeviceList error", e);
            }
            if (deviceList == null) {
                deviceList = new HashMap<>();
            }
        }
        return deviceList;
    }

    /**
     * Only forgets the name; no connection or wrapper is closed here.
     */
    public void removeDevice(UsbDevice usbDevice) {
        if (usbDevice != null) {
            deviceMap.remove(usbDevice.getDeviceName());
            logger.debug("after release USB_DEVICE_MAP size{}", deviceMap.size());
        }
    }

}
