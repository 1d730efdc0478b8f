/*
 * Base class for device connections that ties opening a hardware handle to taking the device's
 * exclusive lease. open waits for any running device check, then claims the opened flag
 * atomically. It refuses a known device whose recorded type differs from the lease's, takes the
 * lease through ExclusiveManager, and only then calls doOpen, and every failure path rolls back
 * the flag and the lease. close undoes both in reverse. Reads and writes check their arguments and
 * reach the subclass's doRead or doWrite only while opened is set; otherwise they return -1.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.manage.check.DeviceCheckManager;
import com.sankuai.peripheral.manage.constant.CnxError;
import com.sankuai.peripheral.util.StringUtil2;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDeviceConnection implements Connection {
    private static final String TAG = "DeviceConnection";
    /**
     * Equal to Integer.MAX_VALUE. It serves as wait-as-long-as-possible for the overloads without
     * a timeout and for an explicit timeout of 0.
     */
    private static final int MAX_TIMEOUT = 2147483647;
    /**
     * Set by open before the handle exists, and cleared by close or by a failed open. It is the
     * one gate for I/O, listener attachment and serial line calls.
     */
    protected final AtomicBoolean opened = new AtomicBoolean();
    protected final String deviceName;
    protected final Exclusive exclusive;
    protected final ExclusiveManager exclusiveManager;
    protected final KnownDeviceManager knownDevices;

    // 最长等7秒
    private static final int OPEN_TIMEOUT_MS = 7000;
    /**
     * At this interval the 7000 ms limit allows about 70 polls.
     */
    private static final int POLL_INTERVAL_MS = 100;

    /**
     * Kept even while the connection is closed, so that a later successful open can attach it.
     */
    protected ConnectionListener listener;

    AbstractDeviceConnection(ExclusiveManager exclusiveManager, KnownDeviceManager knownDevices, String deviceName, Exclusive exclusive) {
        this.exclusiveManager = exclusiveManager;
        this.knownDevices = knownDevices;
        this.deviceName = deviceName;
        this.exclusive = exclusive;
    }

    @Override
    public boolean tryOpen() {
        // Turns open's exception into false plus a debug log, so the caller loses the CnxError
        // code.
        try {
            open();
            return true;
        } catch (CnxException e) {
            DeviceLogger.debug(TAG, "Fail to open " + deviceName + ", because " + e.getMessage());
            return false;
        }
    }

    // 申请exclusive打开设备，然后才打开句柄
    @Override
    public void open() throws CnxException {
        // 当DeviceChecker正在检查该设备时，需要等待其检查结束
        long startTime = System.currentTimeMillis();
        // The loop ends as soon as this connection's own lease is released or the check for this
        // name finishes. If the wait passes 7000 ms, it throws before touching the flag or the
        // lease map.
        while (!exclusive.isReleased() && DeviceCheckManager.isChecking(deviceName)) {
            if (System.currentTimeMillis() - startTime > OPEN_TIMEOUT_MS) {
                DeviceLogger.info(TAG, System.currentTimeMillis() + "," + startTime);
                // 也是设备不能用的一种原因
                throw new CnxException(CnxError.DEVICE_IN_USE);
            }
            ThreadPools.sleepPreservingInterrupt(POLL_INTERVAL_MS);
        }
        // If the connection is already open, this logs and returns normally, so a second open does
        // nothing and raises no error.
        if (!opened.compareAndSet(false, true)) {
            DeviceLogger.debug(TAG, deviceName + " has opened.");
        } else {
            KnownDevice knownDevice = knownDevices.getKnownDevice(deviceName);
            // Only a device that has a known record with a different deviceType is refused. No
            // record, or equal types, passes. The flag is reset so that a later open can try
            // again.
            if (knownDevice != null && StringUtil2.notEqualsNullSafe(knownDevice.deviceType, exclusive.deviceType)) {
                opened.set(false);
                throw new CnxException(CnxError.DEVICE_TYPE_MISMATCH);
            }

            // 独占成功后才打开句柄
            if (exclusiveManager.addExclusive(deviceName, exclusive)) {
                try {
                    doOpen();
                    // 已设置过监听器的话，打开后挂上
                    if (listener != null) {
                        attachListener(listener);
                    }
                } catch (CnxException e) {
                    // Rolls back in order: first the lease is released, then any partial handle is
                    // closed with its exceptions swallowed. This way the caller sees the original
                    // CnxException.
                    exclusiveManager.removeExclusive(deviceName);
                    // 如果打不开就需要把打开的句柄关掉
                    try {
                        doClose();
                    } catch (Exception e1) {
                        // ignored
                    }
                    opened.set(false);
                    throw e;
                }
            } else {
                // 设备已被其他使用者占有
                opened.set(false);
                throw new CnxException(CnxError.DEVICE_IN_USE);
            }
        }
    }

    @Override
    public void close() {
        // 只有已打开时才关闭
        if (opened.compareAndSet(true, false)) {
            exclusiveManager.removeExclusive(deviceName);
            doClose();
        }
    }

    @Override
    public boolean isOpen() {
        // 在子类里判断已经打开之后的状态
        return opened.get() && isReady();
    }

    @Override
    public void setListener(@NotNull ConnectionListener listener) {
        this.listener = listener;

        // Attaches right away only while open; otherwise open attaches it after doOpen succeeds.
        if (opened.get()) {
            attachListener(this.listener);
        }
    }

    @Override
    public int write(@NotNull byte[] buffer) {
        return write(buffer, 0, buffer.length, MAX_TIMEOUT);
    }

    @Override
    public int write(@NotNull byte[] buffer, int offset, int len) {
        return write(buffer, offset, len, MAX_TIMEOUT);
    }

    @Override
    public int write(@NotNull byte[] buffer, int offset, int len, int timeout) {
        // Arguments are checked before the open state, so bad arguments throw even on a closed
        // connection.
        checkBounds(buffer, offset, len);
        checkTimeout(timeout);

        // A timeout of 0 is passed to the subclass as MAX_TIMEOUT, never as 0.
        if (timeout == 0) {
            return opened.get() ? doWrite(buffer, offset, len, MAX_TIMEOUT) : -1;
        }
        return opened.get() ? doWrite(buffer, offset, len, timeout) : -1;
    }

    @Override
    public int read(@NotNull byte[] buffer) {
        return read(buffer, 0, buffer.length, MAX_TIMEOUT);
    }

    @Override
    public int read(@NotNull byte[] buffer, int offset, int len) {
        return read(buffer, offset, len, MAX_TIMEOUT);
    }

    @Override
    public int read(@NotNull byte[] buffer, int offset, int len, int timeout) {
        checkBounds(buffer, offset, len);
        checkTimeout(timeout);

        if (timeout == 0) {
            return opened.get() ? doRead(buffer, offset, len, MAX_TIMEOUT) : -1;
        }
        return opened.get() ? doRead(buffer, offset, len, timeout) : -1;
    }

    private void checkBounds(byte[] buffer, int offset, int len) {
        // For example, with a buffer of length 10, offset 8 and len 3 give 11, which is more than
        // 10, so this throws. Offset 10 with len 0 is accepted.
        if ((offset < 0) || (len < 0) || (offset + len > buffer.length)) {
            throw new IllegalArgumentException("Data start or length out of bounds.");
        }
    }

    private void checkTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout is lower than 0.");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Only logs a warning; it does not close the connection or release its lease.
            if (opened.get()) {
                DeviceLogger.warn(TAG, "Warning: " + deviceName + "has not closed.");
            }
        } finally {
            super.finalize();
        }
    }

    protected abstract int doWrite(@NotNull byte[] buffer, int offset, int len, int timeout);

    protected abstract void attachListener(ConnectionListener listener);

    protected abstract void doOpen() throws CnxException;

    protected abstract void doClose();

    protected abstract boolean isReady();

    protected abstract int doRead(@NotNull byte[] buffer, int offset, int len, int timeout);
}
