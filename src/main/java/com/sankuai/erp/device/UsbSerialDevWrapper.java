/*
 * Adapts a port object of type n and its UsbDeviceConnection to SerialDevice2. The wrapper counts
 * as closed whenever either is null, and close sets both to null. After close, every read and
 * write returns -1 and open returns false, so a new wrapper is needed to use the device again. The
 * send-and-receive methods drain stale input, write the request between enableDtr and disableDtr
 * when autoFlush is on, pause 100 ms, and then gather replies into a DeviceBuffer until a time or
 * size limit is reached.
 */
package com.sankuai.erp.device;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * usb
 */
public class UsbSerialDevWrapper implements SerialDevice2 {

    private static final Logger logger = LoggerFactory.getLogger("dcb.UsbSerialDevWrapper");

    private com.felhr.usbserial.UsbSerialDevice serialDevice;
    private UsbDeviceConnection connection;
    private UsbDevice usbDevice;
    /**
     * Name, vendor id and product id are copied once in the constructor; setUsbDevice does not
     * change them later.
     */
    private String deviceName;

    private int vendorId;
    private int productId;
    private int readTimeout = 100;
    private int writeTimeout = 100;
    // 默认自动刷新
    private boolean autoFlush = true;
    private String brand;
    private String model;

    public UsbSerialDevWrapper(com.felhr.usbserial.UsbSerialDevice serialDevice, UsbDevice usbDevice, UsbDeviceConnection connection, String brand, String model) {
        this.serialDevice = serialDevice;
        this.connection = connection;
        this.usbDevice = usbDevice;
        if (usbDevice != null) {
            this.deviceName = usbDevice.getDeviceName();
            this.vendorId = usbDevice.getVendorId();
            this.productId = usbDevice.getProductId();
        }
        this.brand = brand;
        this.model = model;
    }

    public UsbSerialDevWrapper(com.felhr.usbserial.UsbSerialDevice serialDevice, UsbDevice usbDevice, UsbDeviceConnection connection) {
        this(serialDevice, usbDevice, connection, "", "");
    }

    @Override
    public synchronized boolean open() {
        // Checks for closed first, so a wrapper without a port returns false instead of calling syncOpen
        // on null.
        return !this.isClosed() && serialDevice.syncOpen();
    }

    @Override
    public synchronized void close() {
        if (serialDevice != null) {

            try {
                // Failures from the port's syncClose are logged and ignored, so the connection below is
                // still closed.
                serialDevice.syncClose();
            } catch (Exception e) {
                logger.warn("close error", e);
            }
            this.serialDevice = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    @Override
    public synchronized boolean isOpen() {
        return !isClosed();
    }

    @Override
    public synchronized int read(byte[] readBuffer, int offset, int length) {
        if (isClosed()) {
            return -1;
        }
        // Only the array and the stored readTimeout reach the port; offset and length are not
        // passed on.
        return serialDevice.syncRead(readBuffer, readTimeout);
    }

    @Override
    public synchronized int write(byte[] buffer, int offset, int length) {
        if (isClosed()) {
            return -1;
        }
        return serialDevice.syncWrite(buffer, writeTimeout);
    }


    public synchronized int read(byte[] readBuffer, int offset, int length, int timeout) {
        if (isClosed()) {
            return -1;
        }
        return serialDevice.syncRead(readBuffer, timeout);
    }

    public synchronized int write(byte[] buffer, int offset, int length, int timeout) {


        if (isClosed()) {
            return -1;
        }
        return serialDevice.syncWrite(buffer, timeout);

    }

    public DeviceBuffer sendAndReceive(byte[] buffer, int bufferOffset, int bufferLength, int pollInterval, int writeTimeoutMs, int maxWaitTime, int maxSize) {
        if (isClosed()) {
            logger.info(" mUsbSerialDevice  is null");
            return null;
        }
        if (buffer == null) {
            return null;
        }
        // Up to 64 bytes of pending input are read and discarded so the reply is not mixed with
        // earlier data; the same array is then reused for every poll.
        int readBytes = 64;
        byte[] data = new byte[readBytes];
        //  写前读 清理buffer
        this.read(data, 0, data.length);
        DeviceBuffer deviceBuffer = new DeviceBuffer(readBytes);
        if (autoFlush) {
            this.enableDtr();
        }
        // The whole buffer is written, and bufferOffset and bufferLength are not used. A negative
        // result, which includes the closed case, ends the call with null.
        int write = this.write(buffer, 0, buffer.length, writeTimeoutMs);
        if (write < 0) {
            if (autoFlush) {
                disableDtr();
            }
            return null;
        }
        Utils.safeSleep(100);
        if (autoFlush) {

            disableDtr();
        }
        long start = Utils.monotonicMillis();
        // This is a do-while, so at least one read happens even when maxWaitTime is 0. The loop
        // stops once maxWaitTime ms have passed or at least maxSize bytes are held. For example,
        // with maxWaitTime 500 and maxSize 10, a first read of 12 bytes ends the loop at once with
        // 12 bytes.
        do {
            int read = this.read(data, 0, data.length, pollInterval);
            if (read > 0) {
                deviceBuffer.write(data, 0, read);
            } else {
                // An empty poll waits 10 ms before the next one so the loop does not spin.
                Utils.safeSleep(10);
            }
        } while (Utils.monotonicMillis() - start < maxWaitTime && deviceBuffer.size() < maxSize);
        return deviceBuffer;
    }

    @Override
    public synchronized DeviceBuffer readPacket(byte[] buffer, int bufferOffset, int bufferLength) {
        // With maxWaitTime and waitForData both 0, the loop reads once after the 100 ms pause, so
        // only what arrived by then is returned.
        return transferTimed(buffer, bufferOffset, bufferLength, 0, 0);
    }

    @Override
    public synchronized DeviceBuffer transfer(byte[] buffer) {
        return readPacket(buffer, 0, buffer.length);
    }

    @Override
    public synchronized DeviceBuffer transferTimed(byte[] buffer, int bufferOffset, int bufferLength, int maxWaitTime, int waitForData) {
        if (isClosed()) {
            logger.info(" mUsbSerialDevice  is null");
            return null;
        }
        if (buffer == null) {
            return null;
        }
        int readBytes = 64;
        byte[] data = new byte[readBytes];
        //  写前读 清理buffer
        this.read(data, 0, data.length);
        DeviceBuffer deviceBuffer = new DeviceBuffer(readBytes);
        if (autoFlush) {
            this.enableDtr();
        }
        int write = this.write(buffer, 0, buffer.length);
        if (write < 0) {
            if (autoFlush) {
                disableDtr();
            }
            return null;
        }
        Utils.safeSleep(100);
        if (autoFlush) {

            disableDtr();
        }
        long start = Utils.monotonicMillis();
        do {
            // Each poll uses the stored readTimeout, where the seven-argument sendAndReceive uses
            // pollInterval.
            int read = this.read(data, 0, data.length);
            if (read > 0) {
                deviceBuffer.write(data, 0, read);
            } else {
                Utils.safeSleep(10);
            }
        } while (Utils.monotonicMillis() - start < maxWaitTime && deviceBuffer.size() < waitForData);
        return deviceBuffer;
    }

    /**
     * Calls the port's setDTR with true; this method and disableDtr do nothing on a closed wrapper.
     */
    public synchronized void enableDtr() {
        if (!this.isClosed()) {
            serialDevice.setDTR(true);
        }
    }

    public synchronized void disableDtr() {
        if (!this.isClosed()) {
            serialDevice.setDTR(false);
        }
    }

    @Override
    public synchronized void setSerialParams(int baudRate, int dataBits, int stopBits, int parity, int flowControl) {
        if (!this.isClosed()) {
            serialDevice.setBaudRate(baudRate);
            serialDevice.setDataBits(dataBits);
            serialDevice.setStopBits(stopBits);
            serialDevice.setParity(parity);
            serialDevice.setFlowControl(flowControl);
        }
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity, int flowControl, int readInterVal, int writeIntervalMin) {
        // usb 方式未实现间隔参数设置
        setSerialParams(baudRate, dataBits, stopBits, parity, flowControl);
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    @Override
    public String getName() {
        return this.deviceName;
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    @Override
    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    @Override
    public void setAutoFlush(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }

    public com.felhr.usbserial.UsbSerialDevice getSerialDevice() {
        return serialDevice;
    }

    @Override
    public int getVendorId() {
        return vendorId;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public String getManufacturer() {
        return this.brand;
    }

    @Override
    public String getProductName() {
        return this.model;
    }

    private synchronized boolean isClosed() {
        return this.serialDevice == null || this.connection == null;
    }

    @Override
    public String toString() {
        return "UsbSerialDevWrapper{" +
                "mDeviceName='" + deviceName + '\'' +
                ", vid=" + vendorId +
                ", pid=" + productId +
                '}';
    }
}
