/*
 * Client-side singleton that reaches a device-management service through AndroidUsbService and
 * asks it which serial device a caller may use. init stores the application context, initialises
 * RemoteUsbDeviceManager and binds. The ServiceConnection and a binder death recipient keep
 * deviceManagerService current and rebind after the remote side dies, and registered listeners
 * hear of connects and disconnects. The finders hold the ReentrantLock while they check the
 * connection, query the service and open the device through RemoteUsbDeviceManager. releaseDevice
 * closes the device locally and then notifies the service.
 */
package com.sankuai.erp.device;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

public class AndroidUsbDeviceManager {
    private static final Logger logger = LoggerFactory.getLogger("dcb." + AndroidUsbDeviceManager.class.getSimpleName());
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AndroidUsbDeviceManager instance;
    /**
     * Static and set only by init; until then getContext logs an error and returns null, which
     * turns binding and process-name lookup into no-ops.
     */
    private static Context appContext;
    /***
     * 停止标志
     */
    private volatile boolean stopRequested = false;
    /**
     * Read and written under lock, and null while the service is not bound.
     */
    private DeviceManagerAidl deviceManagerService;

    /**
     * A copy-on-write set, so callbacks iterate a snapshot and listeners may be added or removed
     * during notification; a listener added twice is held once.
     */
    private final CopyOnWriteArraySet<DeviceStateListener> listeners = new CopyOnWriteArraySet<DeviceStateListener>();
    /**
     * 绑定断开处理
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // deviceManagerService is not cleared here, but isServiceConnected already reports
            // false because the binder is no longer alive, so finders return null until the rebind
            // completes.
            logger.warn("PrintServiceManager->deathRecipient->binderDied，远程服务异常，重新绑定");
            if (deviceManagerService != null) {
                deviceManagerService.asBinder().unlinkToDeath(this, 0);
            }
            bindDeviceService();
        }
    };
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.info("deviceManager 服务连接成功");
            // Taking the lock keeps finders from using the service while the field is being
            // replaced.
            lock.lock();
            try {
                DeviceManagerAidl deviceManager = DeviceManagerAidl.DeviceManagerStub.asInterface(service);
                // Returning here skips the listener loop, so listeners get no onConnected in this
                // case.
                if (deviceManager == null) {
                    logger.warn("deviceManager->服务连接失败");
                    return;
                }
                logger.info("deviceManager->绑定Death通知");
                // The death notification is linked before the service is published, so a published
                // binder that dies triggers the rebind in deathRecipient.
                deviceManager.asBinder().linkToDeath(deathRecipient, 0);
                AndroidUsbDeviceManager.this.deviceManagerService = deviceManager;
            } catch (RemoteException e) {
                logger.error("deviceManager linkToDeath error", e);
                return;
            } finally {
                lock.unlock();
            }

            // Listeners run after the lock is released, so slow listeners do not hold up finders
            // waiting on it.
            for (final DeviceStateListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.info("deviceManager->服务连接断开");
            // Clearing under the lock means a finder that has already passed isServiceConnected
            // finishes its remote call before the field becomes null.
            lock.lock();
            deviceManagerService = null;
            lock.unlock();
            for (final DeviceStateListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    };

    /**
     * Guards deviceManagerService across the binder callbacks and the finders; it is separate from
     * the synchronized monitor, which the callbacks never take.
     */
    private final ReentrantLock lock = new ReentrantLock();


    public AndroidUsbDeviceManager() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopRequested) {
                    if (!isServiceConnected()) {
                        bindDeviceService();
                    }
                    Utils.safeSleep(3000L);
                }
            }
        }).start();
    }

    /**
     * The first check without locking avoids synchronization once the instance exists.
     */
    public static AndroidUsbDeviceManager getInstance() {
        if (instance == null) {
            synchronized (AndroidUsbDeviceManager.class) {
                if (instance == null) {
                    instance = new AndroidUsbDeviceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        // The application context outlives any Activity or Service passed in, so it can be kept in
        // a static field.
        appContext = context.getApplicationContext();
        RemoteUsbDeviceManager.getInstance().init(context);
        // Binding only starts the connection; the service becomes usable later, when
        // onServiceConnected runs.
        bindDeviceService();
    }

    private void bindDeviceService() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AndroidUsbService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag only says
        // whether binding was started and is only logged.
        boolean isBindSuccess = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        logger.debug("bindService   {}", isBindSuccess);
    }

    /**
     * 查找对应类型的设备
     *
     * @param deviceType       设备类型
     * @param uniqueDeviceName 调用位置，用于筛选设备的唯一标志
     * @return
     */
    public synchronized SerialDevice2 findDevice(DeviceType deviceType, String uniqueDeviceName) {
        List<String> exceptDevices = null;
        // No exclusion list is passed; findUsbDevice logs any exception and returns null instead.
        return findUsbDevice(deviceType, exceptDevices, uniqueDeviceName);
    }

    /**
     * 查找对应类型的设备，如果实在找不到，需要抛出异常
     *
     * @param deviceType       设备类型
     * @param uniqueDeviceName 调用位置，用于筛选设备的唯一标志
     * @return
     * @throws Exception
     */
    public synchronized SerialDevice2 findDeviceStrict(DeviceType deviceType, String uniqueDeviceName) throws Exception {
        SerialDevice2 device = null;
        List<String> exceptDevices = null;
        // Calls findDeviceInService directly, so exceptions from the remote query or from opening
        // reach the caller; a null type or a service that is not connected still gives null.
        device = findDeviceInService(deviceType, exceptDevices, uniqueDeviceName);
        return device;
    }

    /**
     * 查找对应类型的设备
     *
     * @param deviceType 设备类型
     * @param uniqueDeviceName 调用位置，用于筛选设备的唯一标志
     * @return
     */
    public synchronized SerialDevice2 findDeviceInService(DeviceType deviceType, List<String> exceptDevices, String uniqueDeviceName) throws Exception {
        String usbDeviceName = null;
        SerialDevice2 serialDevice2 = null;

        if (deviceType == null) {
            return serialDevice2;
        }

        String processName = uniqueDeviceName;
        // An empty identity falls back to this process's name, so the service always receives a
        // caller identity.
        if (Utils.isEmptyString(uniqueDeviceName)) {
            processName = getCurrentProcessName();
        }
        lock.lock();
        try {
            if (isServiceConnected()) {
                // The service receives the type code, exceptDevices and the caller identity and
                // returns a device name, which is then opened locally through
                // RemoteUsbDeviceManager. When the service is not connected, null is returned
                // without retrying.
                usbDeviceName = deviceManagerService.queryBatch(deviceType.getCode(), exceptDevices, processName);
                logger.debug("mDeviceManagerAidlInterface.findDevice :{}  deviceType:{}", usbDeviceName, deviceType.getType());
                serialDevice2 = RemoteUsbDeviceManager.getInstance().openDeviceByName(usbDeviceName);
            }
        } finally {
            lock.unlock();
        }
        return serialDevice2;

    }

    /**
     * 查找该类型的设备
     *
     * @param deviceType 设备类型
     * @return 找到的设备，可能为空
     */
    public synchronized SerialDevice2 findUsbDevice(DeviceType deviceType, List<String> filterDeviceList, String uniqueDeviceName) {
        SerialDevice2 serialDevice2 = null;
        try {
            serialDevice2 = findDeviceInService(deviceType, filterDeviceList, uniqueDeviceName);
        } catch (Exception e) {
            logger.error("findUsbDevice  error", e);
        }
        return serialDevice2;
    }

    /**
     * 查找该类型指定端口的设备
     *
     * @param deviceType  设备类型
     * @param portTopath 串口地址
     * @return 找到的设备，可能为空
     */
    public synchronized SerialDevice2 findUsbDeviceByPort(DeviceType deviceType, String portTopath) {
        SerialDevice2 serialDevice2 = null;
        try {
            // The port path is used as the device id; exceptions are logged and give null.
            serialDevice2 = acquireDeviceByName(deviceType, portTopath);
        } catch (Exception e) {
            logger.error("findUsbDeviceByPort  error", e);
        }
        return serialDevice2;
    }

    /**
     * 判断设备是否可被该类型使用，可用时获取指定的设备
     *
     * @param deviceType     设备类型
     * @param targetDeviceId 需要指定占用的设备名或路径
     * @return 如果已经被其他类型占用则返回空
     */
    public synchronized SerialDevice2 acquireDeviceByName(DeviceType deviceType, String targetDeviceId) throws Exception {
        SerialDevice2 serialDevice2 = null;

        // Invalid arguments are logged and return null before the lock is taken.
        if (deviceType == null || Utils.isEmptyString(targetDeviceId)) {
            logger.error("参数异常");
            return serialDevice2;
        }

        lock.lock();
        try {
            if (isServiceConnected()) {
                // The service decides whether deviceType may use this name, and the device is
                // fetched only on true, so false yields null without touching the device.
                boolean isCanUseWithDeviceName = deviceManagerService.isSupported(deviceType.getCode(), targetDeviceId);
                logger.debug("mDeviceManagerAidlInterface.isCanUseWithDeviceName canUseWithDeviceName :{} ", isCanUseWithDeviceName);
                if (isCanUseWithDeviceName) {
                    serialDevice2 = RemoteUsbDeviceManager.getInstance().findDeviceByName(deviceType, targetDeviceId);
                }

            }
        } finally {
            lock.unlock();
        }
        return serialDevice2;
    }

    /**
     * 查找对应类型的设备
     *
     * @param deviceType 设备类型
     * @return
     */
    @Deprecated
    public synchronized SerialDevice2 findDeviceByType(DeviceType deviceType) {
        // Passes an empty identity, so findDeviceInService substitutes the process name.
        return findDevice(deviceType, "");
    }

    /**
     * 查找对应类型的设备，如果实在找不到，需要抛出异常
     *
     * @param deviceType 设备类型
     * @return
     * @throws Exception
     */
    @Deprecated
    public synchronized SerialDevice2 findDeviceByTypeStrict(DeviceType deviceType) throws Exception {
        return findDeviceStrict(deviceType, "");
    }

    /**
     * 释放使用的设备，在使用完毕时调用
     *
     * @param usbDevice 使用完毕的设备
     */
    public void releaseDevice(SerialDevice2 usbDevice) {
        logger.debug("releaseDevice {}", usbDevice);
        // The device is closed locally first and the service is then told its name. If the service
        // is not connected, the notification is skipped and only the local close happens. The
        // method is not synchronized, so it waits only for the lock, not for a finder holding this
        // object's monitor.
        if (usbDevice != null) {
            usbDevice.close();
            lock.lock();
            try {
                if (isServiceConnected()) {
                    deviceManagerService.notifyDevice(usbDevice.getName());
                }
            } catch (Exception e) {
                logger.error("releaseDevice error", e);
            } finally {
                lock.unlock();
            }
        }
    }

    private String getCurrentProcessName() {
        String currentProcessName = "";
        Context context = getContext();
        if (context == null) {
            return currentProcessName;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return currentProcessName;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return currentProcessName;
        }
        // Matches this process's pid against the running processes; returns "" when the context,
        // ActivityManager or process list is missing, or when no entry matches.
        int currentProcessId = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
            if (runningAppProcessInfo == null) {
                continue;
            }
            if (Utils.equalsNullSafe(runningAppProcessInfo.pid, currentProcessId)) {
                return runningAppProcessInfo.processName;
            }
        }
        return currentProcessName;
    }

    private Context getContext() {
        if (appContext == null) {
            logger.error("Must init AndroidUsbDeviceManager, Please call AndroidUsbDeviceManager.init(Context) method first!!!!!!");
        }
        return appContext;
    }

    public void stop() {
        stopRequested = true;
    }

    private boolean isServiceConnected() {
        // Checks that the binder is alive as well as non-null, so a dead binder counts as
        // disconnected even before onServiceDisconnected clears the field; the callers here hold
        // lock around it.
        return deviceManagerService != null && deviceManagerService.asBinder().isBinderAlive();
    }

    /**
     * 是否已连接到远程服务
     *
     * @return true:已连接，false:未连接
     */
    public boolean isConnected() {
        lock.lock();
        try {
            return isServiceConnected();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 添加远程服务连接状态监听器
     *
     * @param listener 客户端
     */
    public void addListener(DeviceStateListener listener) {
        // Nulls are ignored, and adding the same listener again has no effect.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 删除远程服务连接状态监听器
     *
     * @param listener 客户端
     */
    public void removeListener(DeviceStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
