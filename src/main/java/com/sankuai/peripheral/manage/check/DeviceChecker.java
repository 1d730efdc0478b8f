/*
 * Base type for device checkers. Identity comes from uniqueId alone, which drives equals and
 * hashCode. Ordering comes from a mutable integer priority, with smaller values sorting first.
 * check logs and then delegates to the subclass's doCheck, which returns a KnownDevice or null and
 * may throw CnxException. Priority can be shifted only from within this package through
 * setPriority.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.annotation.Nullable;
import com.sankuai.peripheral.manage.CnxException;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.PeripheralLog;
import com.sankuai.peripheral.manage.ValueDef;
import com.sankuai.peripheral.manage.constant.CheckerPriority;
import com.sankuai.peripheral.util.ObjectUtils2;

/**
 * 设备检测组件
 * 多种设备通过发送请求，若得到期望的返回值，则判定为某一设备
 */
public abstract class DeviceChecker implements Comparable {

    /**
     * Checker唯一标识
     */
    private final String uniqueId;

    /**
     * Checker优先级
     */
    @ValueDef(CheckerPriority.class)
    private int priority;

    private static final String TAG = "DeviceChecker";

    /**
     * Checker优先级比较
     *
     * @param another 比较对象
     * @return 正值指当前对象大
     */
    public int compareTo(Object another) {
        // Raw Comparable: an argument that is not a DeviceChecker throws ClassCastException.
        return comparePriority((DeviceChecker) another);
    }

    /**
     * Checker构造方法
     *
     * @param uniqueId uniqueId
     * @param priority priority
     */
    public DeviceChecker(String uniqueId, int priority) {
        ObjectUtils2.requireNonNull(uniqueId, "uniqueId is null.");
        this.uniqueId = uniqueId;
        this.priority = priority;
    }

    /**
     * Checker构造方法
     *
     * @param uniqueId uniqueId
     */
    public DeviceChecker(String uniqueId) {
        this.uniqueId = uniqueId;
        // Default priority when none is given.
        this.priority = 40;
    }

    /**
     * 获取Checker唯一标识
     *
     * @return 唯一id
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * 获取Checker优先级
     *
     * @return 优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 设置Checker优先级
     *
     * @param priority 优先级
     */
    final void setPriority(int priority) {
        // Changing priority while the checker is in an already sorted list does not reorder that
        // list; callers re-sort.
        this.priority = priority;
    }

    /**
     * 比较两个Checker的优先级
     *
     * @param other 比较的另一个Checker
     * @return 正值代表当前对象优先级数值大，负值反之，返回0代表优先级相同
     */
    public final int comparePriority(DeviceChecker other) {
        // Example: priority 10 against 40 gives -30, so the checker with 10 sorts ahead.
        return this.priority - other.priority;
    }

    /**
     * 判断两个Checker是否相同
     *
     * @param other 比较的另一个Checker
     * @return 相同返回true
     */
    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof DeviceChecker) {
            // Priority is ignored: two checkers with the same uniqueId are equal even when their
            // priorities differ, matching hashCode.
            return uniqueId.equals(((DeviceChecker) other).uniqueId);
        }
        return false;
    }

    @Override public int hashCode() {
        return uniqueId.hashCode();
    }

    /**
     * 判断未知设备是不是期望设备
     *
     * @param device 获取的可能是目标的设备
     * @return 是返回此设备信息，否则返回空
     * @throws CnxException 连接错误时抛出
     */
    @Nullable
    public final KnownDevice check(@NotNull Device device)
            throws CnxException {
        PeripheralLog.debug(TAG, "check device[" + device.deviceName + "] with checker[" + this.getUniqueId() + "]");
        // final, so every check is logged before the subclass's doCheck runs.
        return doCheck(device);
    }

    protected abstract KnownDevice doCheck(@NotNull Device device)
            throws CnxException;

}
