/*
 * Wraps one USB serial device, found through AndroidUsbDeviceManager as a DCB_DEVICE, behind the
 * DeviceChannel interface. Every public method is synchronized on the instance, so the device
 * field is read and replaced under one lock. reset() looks up and configures a device; open() and
 * flush() release the held one and clear the field; setDeviceState() and close() release a device
 * and then look one up again. While no device is held, the read, write and packet calls return -1
 * or null instead of touching hardware.
 */
package com.sankuai.erp.wx;

import com.sankuai.erp.device.AndroidUsbDeviceManager;
import com.sankuai.erp.device.DeviceOutputBuffer;
import com.sankuai.erp.device.DeviceType;
import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.wx.io.DeviceChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidUsbChannel implements DeviceChannel {

    private static final Logger LOG = LoggerFactory.getLogger("dcb.AndroidUsbChannel");

    /**
     * Null until openDevice() finds a device, and null again after open() or flush() releases it;
     * each I/O method checks it first.
     */
    private SerialDevice2 device;

    @Override
    public synchronized SerialDevice2 getDeviceState() {
        return device;
    }

    @Override
    public synchronized void reset() {
        // Overwrites the field with a fresh lookup; no release of a previously held device happens
        // on this path.
        openDevice();
    }

    @Override
    public synchronized void open() {
        if (isDeviceNull()) {
            return;
        }
        // Clearing the field after release makes later I/O calls return -1 or null until reset()
        // or setDeviceState() runs again.
        AndroidUsbDeviceManager.getInstance().releaseDevice(device);
        device = null;
    }

    @Override
    public synchronized void setDeviceState(SerialDevice2 serialDevice2) {
        LOG.debug("reConnect findUsbSerialDevice");
        // Releases the device passed in, which need not be the one in the field, then looks up a
        // new one; the field is overwritten even when that lookup returns null.
        AndroidUsbDeviceManager.getInstance().releaseDevice(serialDevice2);
        openDevice();
    }

    @Override
    public synchronized void close() {
        // Passes the held device, possibly null, to setDeviceState(), so close() ends with a fresh
        // lookup rather than an empty field.
        setDeviceState(device);
    }

    /**
     * 打开
     */
    private void openDevice() {
        // A null result leaves the field null and skips the serial and timeout settings below.
        device = AndroidUsbDeviceManager.getInstance().findDevice(DeviceType.DCB_DEVICE, "");
        if (device != null) {
            device.setSerialParams(115200, 8, 1, 0, 0);
            device.setWriteTimeout(60);
        }
    }

    @Override
    public synchronized void setMode(int mode) {
        if (isDeviceNull()) {
            return;
        }
        // The mode value is used directly as the write timeout, replacing the 60 set in
        // openDevice().
        device.setWriteTimeout(mode);
    }

    @Override
    public synchronized void setTimeout(int timeout) {
        // Same check as isDeviceNull(), done on the field directly.
        if (device == null) {
            return;
        }
        device.setReadTimeout(timeout);
    }

    @Override
    public synchronized int writeBytes(byte[] buffer, int offset, int length) {
        if (isDeviceNull()) {
            return -1;
        }
        return device.write(buffer, offset, length);
    }

    @Override
    public synchronized int readBytes(byte[] buffer, int offset, int length) {
        if (isDeviceNull()) {
            return -1;
        }
        return device.read(buffer, offset, length);
    }

    @Override
    public synchronized DeviceOutputBuffer readPacket(byte[] buffer, int offset, int length) {
        if (isDeviceNull()) {
            return null;
        }
        // Returns null with no device, so callers of readPacket() and decode() must handle a null
        // buffer.
        return device.transferTimed(buffer, offset, length, 100, 8);
    }

    /**
     * 解码
     *
     * @param buffer 参数
     * @return 最终解码的data
     */
    @Override
    public synchronized DeviceOutputBuffer decode(byte[] buffer) {
        // A null array gives null without touching the device; otherwise the whole array, from
        // offset 0 to its length, goes to readPacket().
        return buffer == null ? null : this.readPacket(buffer, 0, buffer.length);
    }

    /**
     * 设备不存在或未打开时返回 true
     */
    @Override
    public synchronized boolean isConnected() {
        // The || short-circuits, so device.isOpen() is only called when the field is non-null.
        return isDeviceNull() || !device.isOpen();
    }

    /**
     * 释放设备
     */
    @Override
    public synchronized void flush() {
        if (isDeviceNull()) {
            return;
        }
        // As in open(), the field is cleared, so isDeviceNull() is true afterwards.
        AndroidUsbDeviceManager.getInstance().releaseDevice(device);
        device = null;
    }

    /**
     * Only called from synchronized methods, so taking the same lock again is re-entrant and adds
     * no extra ordering.
     */
    private synchronized boolean isDeviceNull() {
        return device == null;
    }
}
