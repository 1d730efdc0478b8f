/*
 * Wraps a static Bluetooth service in callback-style operations for scanning, stopping a scan,
 * bonding, listing bonded devices and turning the adapter on. Each asynchronous operation builds
 * one-shot anonymous listeners and registers them with AndroidBluetoothService before starting the
 * platform action. It unregisters them when a terminal event arrives or when the start call throws
 * a BluetoothException. The listener lists held by AndroidBluetoothService are the only shared
 * state, so every path that adds a listener also has a path that removes it. Caller callbacks are
 * held through WeakReference, so a collected caller simply misses the result while cleanup still
 * runs.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙相关操作接口封装
 */
public class AndroidBluetoothProxy {
    /**
     * Only scanBluetooth and stopScanBluetooth write to this logger, and only when starting or
     * cancelling discovery throws.
     */
    private static final Logger logger = LoggerFactory.getLogger("AndroidBluetoothProxy");

    /**
     * 监听搜索蓝牙事件
     */
    public interface ScanListener {
        /**
         * 无法搜索
         *
         * @param errorCode 错误码
         * @param message   错误描述
         */
        void onError(int errorCode, String message);

        /**
         * 找到了设备
         */
        void onDeviceFound(BluetoothDeviceInfo device);

        /**
         * 扫描完成
         */
        void onScanFinished();
    }

    /**
     * 监听停止搜索蓝牙事件
     */
    public interface StopScanListener {
        /**
         * 停止搜索蓝牙错误
         *
         * @param errorCode 错误码
         * @param message   错误描述
         */
        void onError(int errorCode, String message);

        /**
         * 停止搜索
         */
        void onStopped();
    }

    /**
     * 监听蓝牙绑定事件
     */
    public interface BondListener {

        /**
         * 绑定成功
         */
        void onBonded(BluetoothDeviceInfo device);

        /**
         * 绑定失败
         *
         * @param address   绑定的Mac地址
         * @param errorCode 错误码
         * @param message   错误描述
         */
        void onBondError(String address, int errorCode, String message);
    }

    /**
     * 监听Android蓝牙设备
     */
    public interface StateListener {
        /**
         * 蓝牙状态变化监听
         *
         * @param state BluetoothAdapter.STATE_ON
         *              BluetoothAdapter.STATE_TURNING_ON
         *              BluetoothAdapter.STATE_TURNING_OFF
         *              BluetoothAdapter.STATE_OFF
         */
        void onStateChanged(int state);

        /**
         * 错误监听
         *
         * @param errorCode 错误码
         * @param message   错误信息
         */
        void onError(int errorCode, String message);
    }

    /**
     * 初始化蓝牙管理器
     */
    public static void initialize() throws BluetoothException {
        AndroidBluetoothService.initialize();
    }

    /**
     * 释放蓝牙管理器
     */
    public static void destroy() {
        AndroidBluetoothService.destroy();
    }

    /**
     * 检查蓝牙状态
     */
    public static boolean checkBluetooth() throws BluetoothException {
        // Makes the same call as isBluetoothEnabled, so the two methods always return the same
        // result and throw the same exceptions.
        return AndroidBluetoothService.checkBluetoothAvailable();
    }

    /**
     * 搜索蓝牙设备
     */
    public static void scanBluetooth(final WeakReference<ScanListener> scanRef) {
        // A null reference ends the call with no callback and nothing registered; a reference
        // whose target was collected still runs the scan, but every result is dropped.
        if (null == scanRef) {
            return;
        }

        // Treats any state other than STATE_ON, such as STATE_TURNING_OFF, as the radio going
        // away. It reports BLUETOOTH_CLOSE and unregisters itself on the first such change.
        final AndroidBluetoothService.BluetoothStateListener stateListener = new AndroidBluetoothService.BluetoothStateListener() {
            @Override
            public void onStateChanged(int state) {
                if (BluetoothAdapter.STATE_ON != state) {
                    ScanListener listener = scanRef.get();
                    if (null != listener) {
                        listener.onError(BluetoothErrorCode.BLUETOOTH_CLOSE.getCode(), BluetoothErrorCode.BLUETOOTH_CLOSE.getMessage());
                    }
                    AndroidBluetoothService.removeStateListener(this);
                }
            }
        };

        // Each found device is converted to BluetoothDeviceInfo before it is forwarded. The finish
        // event is terminal: it notifies the caller, then removes both this listener and the state
        // listener so neither outlives the scan.
        final AndroidBluetoothService.DiscoveryListener discoveryListener = new AndroidBluetoothService.DiscoveryListener() {
            @Override
            public void onDeviceFound(final BluetoothDevice device) {
                ScanListener listener = scanRef.get();
                if (null != listener) {
                    listener.onDeviceFound(BluetoothDeviceConverter.convert(device));
                }
            }

            @Override
            public void onDiscoveryFinished() {
                ScanListener listener = scanRef.get();
                if (null != listener) {
                    listener.onScanFinished();
                }
                AndroidBluetoothService.removeStateListener(stateListener);
                AndroidBluetoothService.removeDiscoveryListener(this);
            }
        };


        try {
            // If a scan is already running, this reports BLUETOOTH_SCANING and registers nothing,
            // so the running scan's listeners stay as they are.
            if (AndroidBluetoothService.isDiscovering()) {
                ScanListener listener = scanRef.get();
                if (null != listener) {
                    listener.onError(BluetoothErrorCode.BLUETOOTH_SCANING.getCode(), BluetoothErrorCode.BLUETOOTH_SCANING.getMessage());
                }
            } else {
                // Both listeners are registered before startDiscovery so that device and finish
                // events raised right after the start reach them.
                AndroidBluetoothService.addStateListener(stateListener);
                AndroidBluetoothService.addDiscoveryListener(discoveryListener);
                AndroidBluetoothService.startDiscovery();
            }
        } catch (BluetoothException e) {
            // Whichever step threw, the error is reported and both listeners are removed so they
            // cannot pick up events from a later scan.
            ScanListener listener = scanRef.get();
            if (null != listener) {
                listener.onError(e.getCode(), e.getMessage());
            }
            AndroidBluetoothService.removeStateListener(stateListener);
            AndroidBluetoothService.removeDiscoveryListener(discoveryListener);
            logger.error("scanBluetooth()", e);
        }
    }

    /**
     * 停止搜索蓝牙设备
     */
    public static void stopScanBluetooth(final WeakReference<StopScanListener> stopRef) {
        if (null == stopRef) {
            return;
        }

        // Only the finish event matters when stopping, so found devices are ignored.
        final AndroidBluetoothService.DiscoveryListener discoveryListener = new AndroidBluetoothService.DiscoveryListener() {
            @Override
            public void onDeviceFound(final BluetoothDevice device) {

            }

            @Override
            public void onDiscoveryFinished() {
                StopScanListener listener = stopRef.get();
                if (null != listener) {
                    listener.onStopped();
                }
                AndroidBluetoothService.removeDiscoveryListener(this);
            }
        };

        try {
            // No discovery is running, so no finish broadcast will arrive; report the stop at once.
            if (!AndroidBluetoothService.isDiscovering()) {
                // Returns early without registering, so the caller gets onStopped immediately and
                // exactly once.
                StopScanListener listener = stopRef.get();
                if (null != listener) {
                    listener.onStopped();
                }
                return;
            }
            // Registers before cancelDiscovery so the finish event that the cancel produces is not
            // missed.
            AndroidBluetoothService.addDiscoveryListener(discoveryListener);
            AndroidBluetoothService.cancelDiscovery();
        } catch (BluetoothException e) {
            StopScanListener listener = stopRef.get();
            if (null != listener) {
                listener.onError(e.getCode(), e.getMessage());
            }
            // Removing here keeps a failed cancel from leaving a listener that would report
            // onStopped when some later scan finishes.
            AndroidBluetoothService.removeDiscoveryListener(discoveryListener);
            logger.error("stopScanBluetooth()", e);
        }
    }

    /**
     * 绑定蓝牙设备
     *
     * @param address bondable address.
     */
    public static void createBond(String address, final WeakReference<BondListener> bondRef) {
        if (null == bondRef) {
            return;
        }

        // For an already bonded address, the result is reported at once and no listeners are
        // registered. A failure to look up the device is reported as onBondError with the
        // exception's code.
        if (AndroidBluetoothService.isBonded(address)) {
            BondListener listener = bondRef.get();
            if (null != listener) {
                try {
                    listener.onBonded(BluetoothDeviceConverter.convert(AndroidBluetoothService.findRemoteDevice(address)));
                } catch (BluetoothException e) {
                    listener.onBondError(address, e.getCode(), e.getMessage());
                }
            }
        } else {
            // Final copy of the address for the anonymous listeners below to capture.
            final String address_ = address;

            final AndroidBluetoothService.BluetoothStateListener stateListener = new AndroidBluetoothService.BluetoothStateListener() {
                @Override
                public void onStateChanged(int state) {
                    // As with scanning, any state other than STATE_ON ends the bond attempt with
                    // BLUETOOTH_CLOSE. This listener removes only itself here.
                    if (BluetoothAdapter.STATE_ON != state) {
                        BondListener listener = bondRef.get();
                        if (null != listener) {
                            listener.onBondError(address_, BluetoothErrorCode.BLUETOOTH_CLOSE.getCode(), BluetoothErrorCode.BLUETOOTH_CLOSE.getMessage());
                        }
                        AndroidBluetoothService.removeStateListener(this);
                    }
                }
            };

            final AndroidBluetoothService.ConnectionListener connectionListener = new AndroidBluetoothService.ConnectionListener() {
                @Override
                public void onDeviceConnected(final BluetoothDevice device) {

                }

                @Override
                public void onDeviceDisconnected(final BluetoothDevice device) {

                }

                @Override
                public void onBondStateChanged(final BluetoothDevice device) {
                    // Bond events for other devices are ignored. The comparison ignores case, so
                    // an event for "AA:BB:..." matches a request for "aa:bb:...".
                    if (null == device || !device.getAddress().equalsIgnoreCase(address_)) {
                        return;
                    }
                    // BOND_BONDING is the in-progress state and is skipped. Any other state ends
                    // the attempt: BOND_BONDED reports onBonded and BOND_NONE reports
                    // BLUETOOTH_BOUND_ERROR. Both listeners are removed in either case, even if
                    // the caller was collected.
                    if (BluetoothDevice.BOND_BONDING != device.getBondState()) {
                        BondListener listener = bondRef.get();
                        if (null != listener && BluetoothDevice.BOND_BONDED == device.getBondState()) {
                            listener.onBonded(BluetoothDeviceConverter.convert(device));
                        }
                        if (null != listener && BluetoothDevice.BOND_NONE == device.getBondState()) {
                            listener.onBondError(address_, BluetoothErrorCode.BLUETOOTH_BOUND_ERROR.getCode(), BluetoothErrorCode.BLUETOOTH_BOUND_ERROR.getMessage());
                        }
                        AndroidBluetoothService.removeStateListener(stateListener);
                        AndroidBluetoothService.removeConnectionListener(this);
                    }
                }
            };

            try {
                // Listeners are registered before createBond so that a bond state change raised
                // right after the request is seen.
                AndroidBluetoothService.addConnectionListener(connectionListener);
                AndroidBluetoothService.addStateListener(stateListener);
                AndroidBluetoothService.createBond(address);
            } catch (BluetoothException e) {
                // The request did not start, so the error is reported and both listeners are
                // removed to keep them from matching a later bond attempt for the same address.
                BondListener listener = bondRef.get();
                if (null != listener) {
                    listener.onBondError(address, e.getCode(), e.getMessage());
                }
                AndroidBluetoothService.removeStateListener(stateListener);
                AndroidBluetoothService.removeConnectionListener(connectionListener);
            }
        }
    }

    /**
     * 获取已经配对的设备
     */
    public static List<BluetoothDeviceInfo> getBondedDevices() throws BluetoothException {
        Set<BluetoothDevice> bds = AndroidBluetoothService.getBondedDevices();
        List<BluetoothDeviceInfo> list;
        // A null or empty set yields Collections.emptyList(), which cannot be modified, while a
        // non-empty set yields a new ArrayList.
        if (CollectionUtil.isEmpty(bds)) {
            list = Collections.emptyList();
        } else {
            // Capacity is the set size plus one; null entries are skipped, so the list can hold
            // fewer devices than the set.
            list = new ArrayList<>(bds.size() + 1);
            for (BluetoothDevice item : bds) {
                if (null != item) {
                    list.add(BluetoothDeviceConverter.convert(item));
                }
            }
        }
        return list;
    }

    /**
     * 检查蓝牙状态
     */
    public static boolean isBluetoothEnabled() throws BluetoothException {
        return AndroidBluetoothService.checkBluetoothAvailable();
    }

    /**
     * 打开蓝牙
     */
    public static void enableBluetooth(final WeakReference<StateListener> stateRef) {
        if (null == stateRef) {
            return;
        }
        // One-shot: the first state change of any kind is forwarded and the listener then removes
        // itself. That first state may be STATE_TURNING_ON rather than STATE_ON.
        final AndroidBluetoothService.BluetoothStateListener stateListener = new AndroidBluetoothService.BluetoothStateListener() {
            @Override
            public void onStateChanged(int state) {
                StateListener listener = stateRef.get();
                if (null != listener) {
                    listener.onStateChanged(state);
                }
                AndroidBluetoothService.removeStateListener(this);
            }
        };

        try {
            // When the adapter is already available, STATE_ON is reported synchronously and no
            // enable request is made.
            if (AndroidBluetoothService.checkBluetoothAvailable()) {
                StateListener listener = stateRef.get();
                if (null != listener) {
                    listener.onStateChanged(BluetoothAdapter.STATE_ON);
                }
            } else {
                // Registers before requestEnable so the state change that the request triggers is
                // not missed.
                AndroidBluetoothService.addStateListener(stateListener);
                AndroidBluetoothService.requestEnable();
            }
        } catch (BluetoothException e) {
            StateListener listener = stateRef.get();
            if (null != listener) {
                listener.onError(e.getCode(), e.getMessage());
            }
            // Cleanup covers both failure points: the availability check, where the listener was
            // never added, and requestEnable, where it was.
            AndroidBluetoothService.removeStateListener(stateListener);
        }
    }
}
