/*
 * Finds and opens USB serial devices through Android's UsbManager. scanDevices lists attached
 * devices that pass isSupportedDevice, wraps each without a driver or connection, and caches the
 * UsbDevice in a static map under the wrapper's name. verifyDevice later looks that name up, asks
 * for permission if missing, opens a connection and picks a driver through createSerialDriver.
 * init must run first, or both return null. openDeviceByName skips the cache, searches the live
 * list by system name and returns an opened device.
 */
package com.sankuai.erp.device;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * USB 设备管理器
 */
public class UsbDeviceManager extends AbstractUsbDeviceManager {

    private static final org.slf4j.c logger = org.slf4j.d.a("dcb.UsbDeviceManager");
    /**
     * Filled by scanDevices and read by verifyDevice; being static, it is shared by every
     * instance, and a rescan replaces the entry for a name already present.
     */
    private static final ConcurrentHashMap<String, UsbDevice> usbDeviceMap = new ConcurrentHashMap<>();

    // 该 VID/PID 的设备不参与扫描
    private static final int excludedVendorId = 0x10C4;
    private static final int excludedProductId = 0xEA60;

    /**
     * Action carried by the permission PendingIntent; the system reports the user's answer as a
     * broadcast with this action.
     */
    private static final String usbPermissionAction = "com.erp.usb.action.USB_PERMISSION";
    /**
     * volatile so a thread that sees a non-null value in getInstance also sees the constructed
     * object.
     */
    private static volatile UsbDeviceManager instance;
    private static Context context;
    private static UsbManager usbManager;

    UsbDeviceManager() {

    }

    public static UsbDeviceManager getInstance() {

        // Double-checked locking: the outer test avoids locking once set, the inner one stops two
        // racing threads from each creating an instance.
        if (null == instance) {

            synchronized (UsbDeviceManager.class) {

                if (null == instance) {
                    instance = new UsbDeviceManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {

        if (null == context) {
            return;
        }

        // Keeps the application context so the caller's component is not retained; context and
        // usbManager are static, so the last init applies to all instances.
        this.context = context.getApplicationContext();

        if (null == this.context) {
            return;
        }

        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
    }

    @Override
    protected List<SerialDevice2> scanDevices() {

        // Returns null, not an empty list, when init has not supplied a UsbManager.
        if (usbManager == null) {
            return null;
        }

        List<SerialDevice2> deviceList = new ArrayList<>();
        final Collection<UsbDevice> devices = usbManager.getDeviceList().values();

        for (UsbDevice device : devices) {

            if (isSupportedDevice(device)) {

                // No driver or connection yet: listing needs no permission, and opening is left to
                // verifyDevice.
                SerialDevice2 serialDevice = new UsbSerialDevWrapper(null, device, null);
                deviceList.add(serialDevice);

                // 加入到map缓存中
                usbDeviceMap.put(serialDevice.getName(), device);
                logger.debug("device info:{}", device.getDeviceName());
            }
        }

        return deviceList;
    }

    @Deprecated
    @Override
    public synchronized SerialDevice2 findDevice3(DeviceType deviceType) {
        throw new UnsupportedOperationException("android findDevice(DeviceType deviceType) Unsupported");
    }

    @Deprecated
    @Override
    public synchronized SerialDevice2 findDevice2(DeviceType deviceType, String deviceName) {
        throw new UnsupportedOperationException("android findDeviceByPort(DeviceType deviceType, String deviceName) Unsupported");
    }



    @Override
    protected SerialDevice2 verifyDevice(SerialDevice2 serialDevice) {

        if (serialDevice == null || context == null || usbManager == null) {
            return null;
        }

        // Only names recorded by a scan and not since released are found.
        final UsbDevice device = usbDeviceMap.get(serialDevice.getName());

        // 找不到 deviceName 对应 USB 设备
        if (device == null) {
            return null;
        }

        // Permission is granted asynchronously, so this call fails now; a later call can succeed
        // once the user allows access.
        if (!usbManager.hasPermission(device)) {

            Intent intent = new Intent(usbPermissionAction);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
            usbManager.requestPermission(device, pi);

            // 没有权限, 此时不能打开该硬件设备
            serialDevice.close();
            return null;
        }

        // The connection is opened before a driver is chosen, so it must be closed when no driver
        // matches.
        final UsbDeviceConnection connection = usbManager.openDevice(device);
        final com.felhr.usbserial.n serialDriver = createSerialDriver(device, connection);

        if (serialDriver == null) {
            connection.close();
            return null;
        }

        // This wrapper carries the driver, the connection and the phone's brand and model, but
        // unlike the one from openDeviceByName it is returned unopened.
        return new UsbSerialDevWrapper(serialDriver, device, connection, android.os.Build.BRAND, android.os.Build.MODEL);
    }



    /**
     * Drops the in-use record under key when its owner is another process that no longer appears
     * among running app processes; for example, owner "p2" with current "p1" and no running "p2"
     * removes the entry. Empty names or a matching owner keep it.
     */
    @Override
    protected void refreshInUse(String key, DeviceInfo2 inUseDevice, String currentProcess) {

        if (inUseDevice == null) {
            return;
        }

        if (DeviceUtils.isNullOrEmpty(currentProcess) ||
                DeviceUtils.isNullOrEmpty(inUseDevice.getProcessName())) {
            return;
        }
        if (DeviceUtils.equal(inUseDevice.getProcessName(), currentProcess)) {
            return;
        }

        // 如果进程列表中找不到, 则认为是已经死亡的进程, 移除
        boolean deviceInUse = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo memoryInfo : runningProcesses) {
            if (DeviceUtils.equal(inUseDevice.getProcessName(), memoryInfo.processName)) {
                deviceInUse = true;
                break;
            }
        }

        if (!deviceInUse) {
            logger.debug(" remove died process currentProcess:{}  diedProcess:{}", currentProcess, inUseDevice.getProcessName());
            // Only the record is removed; no device is closed here.
            inUseDevices.remove(key);
        }
    }





    /**
     * One exact VID/PID pair is rejected first; otherwise a device is supported when any of four
     * ID predicates accepts it, the same four that createSerialDriver tests in the same order.
     */
    private static boolean isSupportedDevice(UsbDevice device) {

        final int vendorId = device.getVendorId();
        final int productId = device.getProductId();

        if (vendorId == excludedVendorId && productId == excludedProductId) {
            return false;
        }

        // 检查白名单
        if (com.felhr.deviceids.d.a(vendorId, productId)) {
            return true;
        }

        if (com.felhr.deviceids.b.a(vendorId, productId)) {
            return true;
        }

        if (com.felhr.deviceids.e.a(vendorId, productId)) {
            return true;
        }

        if (com.felhr.deviceids.a.a(vendorId, productId)) {
            return true;
        }

        return false;
    }

    /**
     * The first matching predicate decides the driver, so a pair accepted by several gets the
     * earliest one's. The last branch tests the whole device and has no counterpart in
     * isSupportedDevice, so such a device is never listed by scanDevices but can still be opened
     * through openDeviceByName.
     */
    private static com.felhr.usbserial.n createSerialDriver(    UsbDevice device, UsbDeviceConnection connection) {

        final int vendorId = device.getVendorId();
        final int productId = device.getProductId();

        if (com.felhr.deviceids.d.a(vendorId, productId)) {
            return new com.felhr.usbserial.g(device, connection, 0);
        }

        if (com.felhr.deviceids.b.a(vendorId, productId)) {
            return new com.felhr.usbserial.e(device, connection, 0);
        }

        if (com.felhr.deviceids.e.a(vendorId, productId)) {
            return new CustomUsbSerialDevice(device, connection, 0);
        }

        if (com.felhr.deviceids.a.a(vendorId, productId)) {
            return new com.felhr.usbserial.d(device, connection, 0);
        }

        if (com.felhr.usbserial.n.b(device)) {
            return new com.felhr.usbserial.c(device, connection, 0);
        }

        return null;
    }

    @Override
    public void releaseDevice(SerialDevice2 serialDevice) {

        // Closes the device first, then drops the cache entry and lets the superclass release it.
        if (serialDevice != null) {

            serialDevice.close();
            usbDeviceMap.remove(serialDevice.getName());
            logger.debug("after release USB_DEVICE_MAP size{}", usbDeviceMap.size());
            super.releaseDevice(serialDevice);
        }
    }

    @Override
    public void releaseDevice(String deviceName) {

        // Unlike the other overload, nothing is closed; only the name is forgotten here and in the
        // superclass.
        if (deviceName != null) {

            usbDeviceMap.remove(deviceName);
            logger.debug("after release USB_DEVICE_MAP size{}", usbDeviceMap.size());
            super.releaseDevice(deviceName);
        }
    }

    /**
     * 根据设备名打开设备
     *
     * @param deviceName USB 设备名
     * @return 打开的设备; 找不到设备、没有权限或不支持时返回 null
     */
    public SerialDevice2 openDeviceByName(String deviceName) {

        if (DeviceUtils.isNullOrEmpty(deviceName)) {
            return null;
        }

        // Searches the live device list, not usbDeviceMap, so no prior scan is needed and nothing
        // is cached.
        final Collection<UsbDevice> devices = usbManager.getDeviceList().values();
        UsbDevice device = null;

        for (UsbDevice usbDevice : devices) {

            if (usbDevice != null && deviceName.equals(usbDevice.getDeviceName())) {
                device = usbDevice;
                break;
            }
        }

        if (device == null) {
            return null;
        }

        // Unlike verifyDevice, nothing is closed on missing permission, since no wrapper exists
        // yet.
        if (!usbManager.hasPermission(device)) {

            Intent intent = new Intent(usbPermissionAction);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
            usbManager.requestPermission(device, pi);

            return null;
        }

        final UsbDeviceConnection connection = usbManager.openDevice(device);

        final com.felhr.usbserial.n serialDriver = createSerialDriver(device, connection);

        if (serialDriver == null) {
            connection.close();
            return null;
        }

        SerialDevice2 serialDevice = new UsbSerialDevWrapper(serialDriver, device, connection, android.os.Build.BRAND, android.os.Build.MODEL);
        if (!serialDevice.open()) {
            // close also closes the connection
            serialDevice.close();
            return null;
        }

        return serialDevice;
    }

    /**
     * Only forgets a detached device's system name; it neither closes a wrapper nor tells the
     * superclass, unlike the releaseDevice overloads.
     */
    public void removeDevice(UsbDevice device) {

        if (device != null) {
            usbDeviceMap.remove(device.getDeviceName());
            logger.debug("after release USB_DEVICE_MAP size{}", usbDeviceMap.size());
        }
    }
}
