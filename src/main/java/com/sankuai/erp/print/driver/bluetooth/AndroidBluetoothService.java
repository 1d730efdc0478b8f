/*
 * Wraps the device's default BluetoothAdapter in static methods that check availability, start and
 * stop discovery, look up and bond remote devices, and pass system Bluetooth broadcasts on to
 * registered listeners. init4 must run first: it asks the adapter to turn on if needed and
 * registers one shared BroadcastReceiver. That receiver's onReceive routes each action to the
 * matching notify method, which calls the AclListener, DeviceListener or StateListener list.
 * destroy3 reverses this by clearing all listeners and unregistering the receiver. Most operations
 * go through checkBluetooth, which throws a BluetoothException when the adapter, the Android
 * context or location permission is missing, and otherwise reports whether Bluetooth is on.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蓝牙服务
 */
public class AndroidBluetoothService {

    private static final Logger2 LOG = LoggerFactory2.getLogger("BluetoothManager");

    /**
     * 初始化标志
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 蓝牙本地设备
     */
    private static final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 蓝牙ACL链接监听器
     */
    private static final CopyOnWriteArrayList<AclListener> aclListeners = new CopyOnWriteArrayList<>();

    /**
     * 蓝牙设备监听器
     */
    private static final CopyOnWriteArrayList<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();

    /**
     * 蓝牙本地设备打开关闭监听器
     */
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    /**
     * A single static receiver is registered in init4 and unregistered in destroy3. Device actions
     * and adapter actions are tested in two separate chains; because the two sets do not overlap,
     * at most one notify method runs per broadcast.
     */
    private static final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device extra is read for every action but is only present on the device
            // broadcasts. Each device branch skips its callback when the device is null.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) { // 查找设备
                if (device != null) {
                    AndroidBluetoothService.notifyDeviceFound(device);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) { // 取消连接
                if (device != null) {
                    AndroidBluetoothService.notifyAclDisconnected(device);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) { // 打开连接
                if (device != null) {
                    AndroidBluetoothService.notifyAclConnected(device);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) { // 配对状态改变
                if (device != null) {
                    AndroidBluetoothService.notifyBondStateChanged(device);
                }
            }

            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { // 查找结束
                AndroidBluetoothService.notifyDiscoveryFinished();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { // 设备的状态改变
                // If the extra is missing, the state passed on is 0.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                AndroidBluetoothService.notifyStateChanged(state);
            }
        }
    };

    /**
     * 初始化蓝牙设备。
     * <p>
     * 异步调用：如果蓝牙设备是关闭状态，调用初始化后会异步打开蓝牙，
     * 因此初始化后如果立刻调用服务的方法将是不正确的。
     */
    public static void init4() throws BluetoothException {
        LOG.info("init()");
        // A repeat call returns at once while initialized is true, so sequential calls do not
        // register the receiver twice.
        if (initialized.get()) {
            LOG.info("service already init");
            return;
        }

        // checkBluetooth throws before anything is registered if the adapter, context or
        // permission is missing. That leaves initialized false, so a later call can try again.
        // enable() only starts switching the adapter on; it does not wait for it.
        if (!checkBluetooth()) {
            bluetoothAdapter.enable();
        }
        registerReceiver();

        initialized.set(true);
    }

    /**
     * 销毁蓝牙本地设备
     */
    public static void destroy3() {
        LOG.info("destroy()");
        if (initialized.get()) {
            aclListeners.clear();
            deviceListeners.clear();
            stateListeners.clear();

            // Unregistering fails when the receiver was never registered, for example when the
            // context was null during init4. That exception is only logged, so the flag is still
            // reset.
            Context androidContext = PlatformUtils2.getAndroidContext();
            if (androidContext != null) {
                try {
                    androidContext.unregisterReceiver(bluetoothReceiver);
                } catch (Exception e) {
                    LOG.error("destroy() exception", e);
                }
            }

            initialized.set(false);
        }
    }

    /**
     * 开启蓝牙设备
     * <p>
     * 异步调用：该方法调用后如果蓝牙设备没有在监听器中收到已开启的通知，调用相关服务方法将是错误的。
     */
    public static void enableBluetooth() throws BluetoothException {
        if (!checkBluetooth()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * 获取已配对的设备列表
     *
     * @return {@link BluetoothDevice} 蓝牙设备集合，蓝牙不可用时将返回空集合而不是null。
     */
    static Set<BluetoothDevice> getBondedDevices() throws BluetoothException {
        // When Bluetooth is off, this call also launches the system enable prompt. The caller gets
        // an empty set at once instead of waiting for the user.
        if (!checkAndOpenBluetooth()) { // 如果蓝牙不可用
            return Collections.emptySet();
        }
        return bluetoothAdapter.getBondedDevices();
    }

    /**
     * 根据地址获取远程蓝牙设备
     */
    @Nullable
    static BluetoothDevice getRemoteDevice(String address) throws BluetoothException {
        // Null here only means Bluetooth was off. With Bluetooth on, the adapter returns a device
        // object for any well-formed address and throws IllegalArgumentException for a malformed
        // one.
        if (!checkAndOpenBluetooth()) { // 如果蓝牙不可用
            return null;
        }
        return bluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * 开始查找蓝牙设备
     */
    static synchronized void startDiscovery() throws BluetoothException {
        if (checkAndOpenBluetooth()) {
            // A running scan is cancelled before a new one starts, so every call restarts
            // discovery. This method and cancelDiscovery share the class lock, so a start and a
            // cancel cannot interleave.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * 关闭查找蓝牙设备
     */
    static synchronized void cancelDiscovery() throws BluetoothException {
        if (checkBluetooth()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }


    /**
     * 检查蓝牙设备是否正在查找
     */
    static boolean isDiscovering() throws BluetoothException {
        return checkBluetooth() && bluetoothAdapter.isDiscovering();
    }

    /**
     * 配对远程蓝牙设备
     */
    static void createBond(String address) throws BluetoothException {
        if (TextUtils.isEmpty(address)) {
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_ADDRESS_ILLEGAL);
        }
        try {
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            // BluetoothDevice.createBond became public in API 19. On older releases the same
            // method is looked up and invoked through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                remoteDevice.createBond();
            } else {
                Method createBond = BluetoothDevice.class.getMethod("createBond");
                createBond.invoke(remoteDevice);
            }
        } catch (Exception e) {
            // Any failure, including a null adapter or a malformed address, is rethrown as
            // SYSTEM_ERROR with the original cause attached.
            throw new BluetoothException(BluetoothErrorCode.SYSTEM_ERROR, e);
        }
    }

    /**
     * 检查设备是否已经配对
     */
    static boolean isBonded(String address) {
        boolean result = false;
        // Errors such as a malformed address are logged and reported as not bonded instead of
        // being thrown.
        try {
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            result = BluetoothDevice.BOND_BONDED == remoteDevice.getBondState();
        } catch (Exception e) {
            LOG.error("isBluetoothEnable() mac -> " + address, e);
        }
        return result;
    }

    /**
     * 检查蓝牙设备是否可用
     */
    static boolean checkBluetooth() throws BluetoothException {
        // The checks run in a fixed order, and the first missing prerequisite decides the error
        // code: adapter, then context, then coarse location permission. Only when all three pass
        // is the adapter's enabled state returned.
        if (bluetoothAdapter == null) {
            LOG.error("checkBluetooth() BluetoothAdapter is null");
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_NULL);
        }
        Context context = PlatformUtils2.getAndroidContext();
        if (context == null) {
            LOG.error("checkBluetooth() context is null");
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_CONTEXT_NULL);
        }
        if (!hasLocationPermission(context)) {
            throw new BluetoothException(BluetoothErrorCode.ACCESS_COARSE_LOCATION_UNAUTHORIZED);
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 检查蓝牙设备是否打开，并尝试打开蓝牙设备
     *
     * @return 返回true表示开启了， 返回false表示异步开启了
     */
    static boolean checkAndOpenBluetooth() throws BluetoothException {
        // A false result is returned even though the enable screen has been started. Callers must
        // treat false as not ready yet and wait for a state broadcast.
        boolean success = checkBluetooth();
        if (!success) {
            Context context = PlatformUtils2.getAndroidContext();
            if (context == null) {
                LOG.error("checkAndOpenBluetooth() context is null");
                throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_CONTEXT_NULL);
            } else {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); // 启动蓝牙服务管理界面，让用户决定是否开启蓝牙服务
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                enableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(enableIntent);
            }
        }
        return success;
    }

    /**
     * 增加ACL连接监听器（连接断开，连接关闭）
     */
    public static void addAclListener(AclListener listener) {
        // The contains check keeps each listener in the list at most once. That listener is then
        // notified once per event, and one remove call detaches it.
        if (listener != null && !aclListeners.contains(listener)) {
            aclListeners.add(listener);
        }
    }

    /**
     * 移除ACL连接监听器（连接断开，连接关闭）
     */
    public static void removeAclListener(AclListener listener) {
        if (listener != null) {
            aclListeners.remove(listener);
        }
    }

    /**
     * 增加蓝牙设备发现监听
     */
    static void addDeviceListener(DeviceListener listener) {
        if (listener != null && !deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    /**
     * 移除蓝牙设备发现监听
     */
    static void removeDeviceListener(DeviceListener listener) {
        if (listener != null) {
            deviceListeners.remove(listener);
        }
    }

    /**
     * 增加蓝牙状态监听
     */
    public static void addStateListener(StateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * 移除蓝牙状态监听
     */
    public static void removeStateListener(StateListener listener) {
        if (listener != null) {
            stateListeners.remove(listener);
        }
    }

    /**
     * 注册蓝牙广播接收器
     */
    private static void registerReceiver() {
        // Without a context the receiver is not registered, but init4 still marks the service
        // initialized. No broadcasts reach listeners until destroy3 and init4 run again with a
        // context available.
        Context context = PlatformUtils2.getAndroidContext();
        if (context == null) {
            LOG.error("registerBluetoothReceiver() context is null");
            return;
        }
        try {
            // The filter lists exactly the six actions that onReceive handles. An action added to
            // one must also be added to the other.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bluetoothReceiver, filter);
        } catch (Exception e) {
            LOG.error("registerBluetoothReceiver()", e);
        }
    }

    /**
     * 检查【位置】权限
     */
    private static boolean hasLocationPermission(@NonNull Context context) {
        boolean permission = false;
        // API 23 and above use the platform's runtime permission check; earlier releases go
        // through the support library's PermissionChecker.
        if (Build.VERSION.SDK_INT >= 23) {
            permission = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            permission = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
        }
        return permission;
    }

    private static void notifyAclConnected(BluetoothDevice device) {
        // Iterating a CopyOnWriteArrayList walks a snapshot. A listener that adds or removes
        // listeners inside its callback therefore does not change the loop in progress. Callbacks
        // run on the thread that delivers the broadcast.
        for (AclListener listener : aclListeners) {
            listener.onConnected(device);
        }
    }

    private static void notifyAclDisconnected(BluetoothDevice device) {
        for (AclListener listener : aclListeners) {
            listener.onDisconnected(device);
        }
    }

    /**
     * Bond state changes go to the ACL listeners; there is no separate list for them.
     */
    private static void notifyBondStateChanged(BluetoothDevice device) {
        for (AclListener listener : aclListeners) {
            listener.onBondStateChanged(device);
        }
    }

    private static void notifyDeviceFound(BluetoothDevice device) {
        for (DeviceListener listener : deviceListeners) {
            listener.onDeviceFound(device);
        }
    }

    private static void notifyDiscoveryFinished() {
        for (DeviceListener listener : deviceListeners) {
            listener.onDiscoveryFinished();
        }
    }

    private static void notifyStateChanged(int state) {
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * ACL连接监听器
     */
    public interface AclListener {

        /**
         * 当蓝牙设备连接时触发
         */
        void onConnected(BluetoothDevice device);

        /**
         * 当蓝牙设备断开时触发
         */
        void onDisconnected(BluetoothDevice device);

        /**
         * 配对状态更改事件
         */
        void onBondStateChanged(BluetoothDevice device);

    }

    /**
     * 设备查找监听器
     */
    public interface DeviceListener {

        /**
         * 当找到可用设备时触发
         */
        void onDeviceFound(BluetoothDevice device);

        /**
         * 当蓝牙查找结束后触发
         */
        void onDiscoveryFinished();
    }

    /**
     * 状态监听器
     */
    public interface StateListener {

        /**
         * 当蓝牙设备状态变化时触发
         *
         * @param state {@link BluetoothState}
         */
        void onStateChanged(@BluetoothState int state);
    }

    /**
     * 蓝牙本地设备状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BluetoothState {
    }

}
