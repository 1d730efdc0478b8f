/*
 * Keeps a priority-sorted registry of DeviceChecker instances. Each SERIAL or U2S device given to
 * checkAsync is checked by a CheckTask on a pool fed by PriorityDelayQueue. A task copies the
 * registered checkers and tries them in order until one returns a KnownDevice with a type. It
 * keeps going with checkers registered in the meantime and drops those that threw
 * InvalidCheckerException. It records a typed result in KnownDeviceStore and reports through
 * CheckResultCallback. Retryable connection errors queue a new delayed task, up to MAX_RETRIES.
 * The static runningDevices and retryCounts are shared by all manager instances.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.annotation.Nullable;
import com.sankuai.peripheral.manage.CnxException;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.KnownDeviceStore;
import com.sankuai.peripheral.manage.PeripheralLog;
import com.sankuai.peripheral.manage.constant.CheckConfig;
import com.sankuai.peripheral.manage.constant.CheckMode;
import com.sankuai.peripheral.util.CollectionUtil;
import com.sankuai.peripheral.util.StringUtil2;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 设备检测管理，新设备插入时根据绑定的checker开始检测设备参数
 * 实现了checker注册等功能
 */
public class DeviceCheckManager {

    private static final String TAG = "DeviceCheckManager";

    /**
     * Retries are counted per device name: counts 1 through 10 are queued, and the next retryable
     * failure is reported as final.
     */
    private static final int MAX_RETRIES = 10;
    private static final int TIMEOUT_MS = 5000;
    /**
     * Base retry step: each retry adds it to the previous delay, so successive retries wait 1000,
     * 1500, 2000 ms and so on.
     */
    private static final int RETRY_DELAY_MS = 500;
    private static final int POOL_SIZE = 10;

    private final List<DeviceChecker> checkers = new ArrayList<DeviceChecker>();

    private final Executor executor;

    private final KnownDeviceStore knownDevices;

    private final CheckResultCallback resultCallback;

    protected static final Map<String, Integer> retryCounts = new HashMap<String, Integer>();

    protected static final Set<String> runningDevices = new HashSet<String>();

    public DeviceCheckManager(KnownDeviceStore knownDevices, CheckResultCallback resultCallback) {
        //创建硬件设备监测的线程池
        executor = ThreadPools.newThreadPool("CheckExecutor", POOL_SIZE, POOL_SIZE, TIMEOUT_MS, new PriorityDelayQueue<Runnable>(),
                new ThreadPoolExecutor.DiscardPolicy());
        //设置核心线程超时
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        this.knownDevices = knownDevices;
        this.resultCallback = resultCallback;
    }

    public boolean register(CheckMode mode, DeviceChecker checker) {

        PeripheralLog.debug(TAG, "Register " + checker.getUniqueId());

        //调整checker优先级
        checker.setPriority(checker.getPriority() + mode.priorityOffset);

        synchronized (checkers) {
            // 已注册则不再重复注册
            if (checkers.contains(checker)) {
                PeripheralLog.info(TAG, "Checker[" + checker.getUniqueId() + "] has registered.");
                return false;
            }
            checkers.add(checker);
            // Ascending priority value, so checkers with lower numbers are tried first.
            Collections.sort(checkers);
            return true;
        }
    }

    public void unregister(DeviceChecker checker) {

        PeripheralLog.debug(TAG, "Unregister " + checker.getUniqueId());

        synchronized (checkers) {
            Iterator<DeviceChecker> iterator = checkers.iterator();
            while (iterator.hasNext()) {
                // Any checker with the same uniqueId is removed, whatever its priority.
                if (iterator.next().equals(checker)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 启动线程开始异步检测新设备
     *
     * @param device 新设备
     * @param alwaysCheck 是否不管是否在knownDevices中，都进行check
     */
    public void checkAsync(Device device, boolean alwaysCheck) {
        // Other device types are ignored, with no task and no callback.
        if ((device.type == Device.Type.SERIAL) || (device.type == Device.Type.U2S)) {
            executor.execute(new CheckTask(device, alwaysCheck));
        }
    }

    public interface CheckResultCallback {
        void onCheckFinished(boolean alwaysCheck, @NotNull Device device, @Nullable KnownDevice knownDevice);
    }

    /**
     * 是否正在检测
     * @param deviceName 设备名称
     * @return 正在检测返回true，不是返回false
     */
    public static boolean isChecking(String deviceName) {
        // Also true between attempts while a retry is pending for that name.
        synchronized (runningDevices) {
            if (runningDevices.contains(deviceName)) {
                return true;
            }
        }
        synchronized (retryCounts) {
            return retryCounts.containsKey(deviceName);
        }
    }

    /**
     * 设备的检测线程，接入新设备时，依次用已注册的checker检测设备
     */
    private class CheckTask extends DelayedTask {

        //需要检测的设备
        private final Device device;

        //是否忽略是否在已知设备列表，不管是否在都需要检测
        private final boolean alwaysCheck;

        //失败重试的时间间隔
        private long retryDelayMs = RETRY_DELAY_MS;

        private final boolean retrying;

        public CheckTask(Device device, boolean alwaysCheck) {
            // Uses DelayedTask's no-delay constructor, so the task is due as soon as it is queued.
            this.device = device;
            this.alwaysCheck = alwaysCheck;
            this.retrying = false;
        }

        public CheckTask(Device device, boolean alwaysCheck, long retryDelayMs) {
            // Retry form: retryDelayMs both delays this task in the queue and serves as the base
            // for any further retry.
            super(retryDelayMs);
            this.device = device;
            this.alwaysCheck = alwaysCheck;
            this.retryDelayMs = retryDelayMs;
            this.retrying = true;
        }


        @Override
        protected void runTask() {
            // When checking is disabled, everything is skipped, including the callback and any
            // retry.
            if (CheckConfig.isCheckDisabled()) {
                return;
            }
            KnownDevice knownDevice = null;

            List<DeviceChecker> checkedCheckers = new ArrayList<DeviceChecker>();
            List<DeviceChecker> invalidCheckers = new ArrayList<DeviceChecker>();
            List<DeviceChecker> pendingCheckers;

            //获取已有的checker
            synchronized (checkers) {
                //如果已经检测过，即在已知设备列表中，不再检测
                if (knownDevices.contains(device) && !alwaysCheck && !retrying) {
                    PeripheralLog.info(TAG, device.deviceName + " is a known device.");
                    return;
                }

                // Only one task per device name runs at a time; a duplicate returns silently with
                // no callback.
                synchronized (runningDevices) {
                    if (runningDevices.contains(device.deviceName)) {
                        PeripheralLog.info(TAG, "To check " + device.deviceName + " task has running.");
                        return;
                    }

                    runningDevices.add(device.deviceName);
                }

                // Copied so checkers run outside the lock while others register. The device also
                // goes into knownDevices before any checking, so later checkAsync calls without
                // alwaysCheck return early even if this check finds nothing.
                pendingCheckers = new ArrayList<DeviceChecker>(checkers);

                //检测设备放入已知设备列表
                knownDevices.add(device);
            }

            boolean retryCheckOnThisError = false;
            boolean repeat;

            try {
                checking:
                do {
                    // A null or typeless result just moves on to the next checker. knownDevice is
                    // overwritten on each call, so it holds the latest checker's result.
                    for (DeviceChecker checker : pendingCheckers) {
                        try {
                            knownDevice = checker.check(device);
                        } catch (InvalidCheckerException e) {
                            // The loop keeps going; these checkers are removed from the registry
                            // in finally.
                            invalidCheckers.add(checker);
                        } catch (CnxException e) {
                            //由错误类型决定是否延时重新检测
                            retryCheckOnThisError = e.error.retryCheckOnThisError;
                            // Any CnxException ends the whole check, and only its error flag
                            // decides whether a retry follows.
                            break checking;
                        } catch ( Exception e) {
                            // The exception is logged and skipped; knownDevice keeps the value
                            // from the previous checker.
                            PeripheralLog.error(TAG, "Device[" + device.deviceName + "] has an exception when checking.", e);
                        }

                        if (knownDevice != null && StringUtil2.isNotEmpty(knownDevice.deviceType)) {
                            retryCheckOnThisError = false;
                            break checking;
                        }
                    }

                    //检测期间可能有新注册的checker，找出还未用过的checker继续检测
                    synchronized (checkers) {
                        // Example: A and B have been tried and C was registered meanwhile. {A,B,C}
                        // minus {A,B} leaves C, which is sorted and run in another pass.
                        checkedCheckers.addAll(pendingCheckers);

                        Set<DeviceChecker> set = new HashSet<DeviceChecker>(checkers);
                        set.removeAll(checkedCheckers);

                        pendingCheckers.clear();
                        pendingCheckers.addAll(set);

                        Collections.sort(pendingCheckers);

                        repeat = CollectionUtil.isNotEmpty(pendingCheckers);

                        if (!repeat) {
                            // Cleared under the same lock that found no new checkers; finally
                            // clears it again on every exit path.
                            synchronized (runningDevices) {
                                runningDevices.remove(device.deviceName);
                            }
                        }
                    }

                    if (repeat) {
                        PeripheralLog.debug(TAG, "发现" + pendingCheckers.size() + "新checker");
                    }
                } while (repeat);
            } finally {
                //检测完成，删除运行状态，无效checker
                synchronized (checkers) {
                    // Runs after errors and early breaks too, so invalid checkers are always
                    // pruned and the name never stays marked running.
                    if (CollectionUtil.isNotEmpty(invalidCheckers)) {
                        checkers.removeAll(invalidCheckers);
                        Collections.sort(checkers);
                    }
                    synchronized (runningDevices) {
                        runningDevices.remove(device.deviceName);
                    }
                }
            }

            // Only a typed result replaces the entry; otherwise the store keeps the device added
            // before checking.
            if (KnownDevice.hasDeviceType(knownDevice)) {
                knownDevices.put(device, knownDevice);
            }

            Integer retry;

            synchronized (retryCounts) {

                // Covers a match, no match, or a non-retryable error: the counter is reset and
                // exactly one callback is made.
                if (!retryCheckOnThisError) {
                    retryCounts.remove(device.deviceName);
                    resultCallback.onCheckFinished(alwaysCheck, device, knownDevice);
                    return;
                }

                retry = retryCounts.get(device.deviceName);
                retry = null == retry ? 0 : retry;

                if (retry >= MAX_RETRIES) {
                    PeripheralLog.warn(TAG, "The number of retries exceeded the upper limit");
                    retryCounts.remove(device.deviceName);
                    resultCallback.onCheckFinished(alwaysCheck, device, knownDevice);
                    return;
                }

                retryCounts.put(device.deviceName, ++retry);
                // This task's field is changed only to compute the next task's delay.
                retryDelayMs += RETRY_DELAY_MS;
            }

            // The callback also fires for attempts that will be retried, with knownDevice possibly
            // null.
            resultCallback.onCheckFinished(alwaysCheck, device, knownDevice);

            PeripheralLog.info(TAG, "Retry to check " + device.deviceName + " for " + retry + " time");

            // runningDevices no longer holds the name, so the queued retry runs once its delay
            // expires; being a retry, it skips the known-device check.
            executor.execute(new CheckTask(device, alwaysCheck, retryDelayMs));
        }
    }

}
