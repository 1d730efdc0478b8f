/*
 * Manages one serial port through a SerialDevice2 and moves bytes over it. openDevice2 creates the
 * device, opens it, applies serialParams2 and marks it active. connect and reconnect drive that
 * open, while writeBytes, writeBytesRange, transmitWithResult2 and the read methods all need
 * device2 to be set first. serialParams2 is either set by setSerialParams or defaulted by
 * openDevice2, and configureDevice applies it; released3, once set by release, stops reconnect
 * from reopening and ends a stalled chunked write. Open outcomes and their durations go to
 * PrinterMonitorReporter.
 */
package com.sankuai.erp.core.driver.comV2;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.SerialDeviceParams;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.core.utils.TransmitTimeUtils;
import com.sankuai.erp.device.DeviceFactory;
import com.sankuai.erp.device.DeviceTypeEnum;
import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.peripheral.util.Samplers;
import com.sankuai.peripheral.util.Stopwatch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 串口设备管理和数据传输
 *
 * @see com.sankuai.erp.device.SerialDevice2
 *
 */
public class SerialCommChannelV2 extends SerialCommChannel {

    /**
     * Returned by readBytesInto when the write-then-read exchange yields no bytes.
     */
    public static final int NO_RESULT = -1;

    /**
     * Stays null until openDevice2 first runs; each later call to openDevice2 replaces it with a
     * newly created device.
     */
    protected SerialDevice2 device2 = null;
    protected SerialDeviceParams serialParams2;

    /**
     * Decides whether a failed open gets reported; it is reset after every successful open.
     */
    protected final Samplers.Sampler monitor = Samplers.once();

    /**
     * Port name with the driver prefix removed by PuidUtils; this is what DeviceFactory receives
     * and what the logs show.
     */
    protected final String portName2;

    protected final FlowControlParameter flowControlParameter;

    /**
     * Set only by release and never cleared in this class, so a released channel stays released.
     */
    protected final AtomicBoolean        released3;

    /**
     * Limit on consecutive zero-byte writes of one chunk in writeBytesRange: the third in a row
     * throws, so a chunk gets at most three attempts.
     */
    public static final int MAX_RETRY_COUNT = 3;

    public SerialCommChannelV2(String portName, FlowControlParameter flowControlParameter, DriverConfigWrapper configWrapper, ConnectionParameter connectionParameter) {
        super(portName, flowControlParameter, configWrapper, connectionParameter);
        portName2 = PuidUtils.stripDriverPrefix(portName);
        this.flowControlParameter = flowControlParameter;
        released3 = new AtomicBoolean(false);
    }

    /**
     * Synchronized so that concurrent connects do not both open the device. A null callback
     * returns before anything is opened, and a device that is already ready is reported as
     * connected without reopening it. Otherwise the device is opened with the configured connect
     * timeout, and the result and elapsed time go to the monitor and to the callback; a failure is
     * logged, never thrown.
     */
    @Override
    public synchronized void connect(DataSender.ConnectCallback callback) {
        logger.info("connect() -> :mPortName = {}", portName2);
        if (callback == null) {
            return;
        }
        if (isDeviceReady(device2)) {
            callback.onConnectResult(true);
            return;
        }
        long start = TimeUtils.currentMillis();
        try {
            openDevice2(connectionParameter.getConnectTimeout());
            PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier,
                    false,
                    true,
                    "",
                    TimeUtils.currentMillis() - start);
            callback.onConnectResult(true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier,
                    false,
                    false,
                    "",
                    TimeUtils.currentMillis() - start);
            callback.onConnectResult(false);
            logger.error("connect -> puid:{}", identifier, e);
        }
    }

    /**
     * Reports only whether the device handle exists, is open and is connected; unlike
     * queryStatusQuick it sends nothing to the printer.
     */
    @Override
    public DriverStatus queryStatusFull() {
        return isDeviceReady(device2) ? DriverStatus.OK : DriverStatus.DISCONNECT;
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return hardWareInfo;
    }


    /**
     * Writes the whole array in one device call and passes bufferSize as write's fourth argument.
     * Null or empty input does nothing. A missing device or a negative write result becomes a
     * TransmitterException, and any other failure is wrapped in PrinterUnknownException.
     */
    @Override
    public void writeBytes(byte[] bytes, int bufferSize) throws Exception {
        try {
            if (bytes == null || bytes.length == 0) {
                return;
            }
            if (device2 == null) {
                throw new TransmitterException("transmit -> device 为NULL，打印机异常");
            }
            int result = device2.write(bytes, 0, bytes.length, bufferSize);
            if (result < 0) {
                logger.error("transmit() -> writeData() -> result < 0 ");
                throw new TransmitterException("device write ->result < 0");
            }
            logger.info("transmit() -> mPortName:{}, data.length:{}, timeout={}", portName2, bytes.length, bufferSize);
        } catch (TransmitterException e) {
            throw new TransmitterException(e);
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        }
    }

    /**
     * Sends bytes in chunks of at most buffer bytes and sleeps connectTimeout between chunks. Each
     * chunk start is marked so the chunk can be replayed: a zero-byte write rewinds and retries
     * the same chunk, and a partial write rewinds and skips only what was written, so the next
     * chunk begins at the first unwritten byte. For example, with 10 bytes and buffer 4, if the
     * first write returns 3, the next chunk is bytes 3 to 6.
     */
    @Override
    public void writeBytesRange(byte[] bytes, int buffer, int connectTimeout) throws Exception {

        if (bytes == null || bytes.length == 0) {
            return;
        }
        if (device2 == null) {
            throw new TransmitterException("transmitWithFlowControl -> device 为NULL，打印机异常");
        }

        logger.info("transmitWithFlowControl() -> mPortName:{}, data.length:{}, buffer:{}, connectTimeout={}", portName2, bytes.length, buffer, connectTimeout);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        byte[] buf = new byte[buffer];
        try {
            int retryCount = 0;
            while (bis.available() > 0) {
                Arrays.fill(buf, (byte) 0);
                // ByteArrayInputStream ignores the read limit, so mark(0) still lets reset come
                // back here after a full chunk has been read.
                bis.mark(0);
                int bufLength = bis.read(buf, 0, buf.length);
                // The timeout comes from the full buffer length, even when the last chunk is
                // shorter.
                int result = device2.write(buf, 0, bufLength, TransmitTimeUtils.calcTimeout(buf.length));
                if (result < 0) {
                    logger.error("transmitWithFlowControl() -> writeData() -> result < 0 ");
                    throw new TransmitterException("device write ->result < 0");
                } else if (result == 0) {
                    // A released channel has a closed device, so it does not retry; this plain
                    // Exception reaches the catch below and is wrapped in PrinterUnknownException.
                    if (released3.get()) {
                        throw new Exception("comm channel release");
                    }
                    retryCount++;
                    if (retryCount >= MAX_RETRY_COUNT) {
                        logger.error("transmitWithFlowControl() -> writeData() -> 重试 {} 次后，发送失败", MAX_RETRY_COUNT);
                        throw new TransmitterException("device write -> failed after retry");
                    } else {
                        bis.reset();
                        logger.info("transmitWithFlowControl() -> mPortName:{}, result: {}", portName2, result);
                        CommonUtils.quietSleep(connectTimeout);
                        continue;
                    }
                } else {
                    if (result < bufLength) {
                        // 只写出了部分数据，回到本段起点并跳过已写出的部分
                        bis.reset();
                        long checkSkip = bis.skip(result);
                        logger.info("transmitWithFlowControl() -> mPortName:{}, skip size: {}", portName2, checkSkip);
                    }
                }
                // Any write that moved data clears the count, so MAX_RETRY_COUNT limits
                // consecutive stalls, not the total number of stalls.
                retryCount = 0;
                CommonUtils.quietSleep(connectTimeout);
            }
        } catch (TransmitterException e) {
            throw new TransmitterException(e);
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        } finally {
            IoUtils.closeQuietly(bis);
        }
        logger.info("transmitWithFlowControl() -> transmitSuccess, mPortName:{}", portName2);
    }

    /**
     * Sends bytes and expects exactly dstBuffer.length bytes back. transmitWithResult2 returns
     * either that many bytes or an empty array, so the copy always has a full-length source.
     * Failure is signalled by NO_RESULT, not by an exception.
     */
    @Override
    public int readBytesInto(byte[] bytes, byte[] dstBuffer, int readType, int connectTimeout) {
        byte[] bb = transmitWithResult2(bytes, dstBuffer.length, connectTimeout);
        if (bb == null || bb.length == 0) {
            return NO_RESULT;
        }
        System.arraycopy(bb, 0, dstBuffer, 0, dstBuffer.length);
        return dstBuffer.length;
    }

    /**
     * Returns DISCONNECT without touching the port when the device is not ready. Otherwise it
     * calls getStatus with the flow-control read timeout and maps any exception to DISCONNECT.
     */
    @Override
    public DriverStatus queryStatusQuick() {
        DriverStatus status;
        if (!isDeviceReady(device2)) {
            status = DriverStatus.DISCONNECT;
        } else {
            try {
                status = getStatus(flowControlParameter.getTransmitReadTimeout());
            } catch (Exception e) {
                logger.error("onConnect() -> exception", e);
                status = DriverStatus.DISCONNECT;
            }
        }
        return status;
    }

    /**
     * Writes data, then reads exactly readLength bytes, each step bounded by connectTimeout. A
     * short write or a short read throws inside the try. The catch logs and returns the stream's
     * contents, which are still empty because the buffer is written to the stream only after a
     * full read. With no device, the call on device2 throws a NullPointerException and likewise
     * yields an empty array.
     */
    @Override
    public byte[] transmitWithResult2(byte[] data, int readLength, int connectTimeout) {

        ByteArrayOutputStream bytesOutStream = new ByteArrayOutputStream();
        try {
            int writeLen = device2.write(data, 0, data.length, connectTimeout);
            logger.info("transmitWithResult() -> mPortName:{}, result size:{},timeout:{} ", portName2, writeLen, connectTimeout);
            if (writeLen < data.length) {
                logger.error("transmitWithResult()-> mPortName:{}, write() -> result < 0 ", portName2);
                throw new TransmitterException("mVcSerialPort write ->result < 0");
            }
            byte[] buffer = new byte[readLength];
            int aread = device2.read(buffer, 0, buffer.length, connectTimeout);
            if (aread < 0 || aread < readLength) {
                logger.error("transmitWithResult()-> mPortName:{}, readAsyn: readLen ={},result={}", portName2, readLength, aread);
                throw new TransmitterException("transmitWithResult()-> readAsyn: result < 0");
            }
            bytesOutStream.write(buffer);
            logger.info("transmitWithResult()-> mPortName:{}, result={}", portName2, ByteUtil.toHexString(bytesOutStream.toByteArray()));
            return bytesOutStream.toByteArray();
        } catch (Exception e) {
            logger.error("transmitWithStream() -> mPortName:{}  ", portName2, e);
            return bytesOutStream.toByteArray();
        } finally {
            IoUtils.closeQuietly(bytesOutStream);
        }
    }
    @Override
    protected int readBytes(byte[] buffer, int offset, int size, int timeout) throws Exception {
        return device2 == null ? -1 : device2.read(buffer, offset, size, timeout);
    }
    /**
     * Reports a fixed count instead of querying the device.
     */
    @Override
    protected int getAvailableBytes() throws Exception {
        return 64;
    }

    /**
     * Skips null and equal parameter sets, so an unchanged setting never reconfigures the port.
     * The new set is stored under the instance lock and applied at once only when the device is
     * open; otherwise openDevice2 applies it on the next open.
     */
    @Override
    public void setSerialParams(SerialDeviceParams serialParams) {

        // 参数变更才进行串口参数设置
        if (serialParams == null || CommonUtils.isEqual(serialParams, this.serialParams2)) {
            return;
        }
        synchronized (this) {
            this.serialParams2 = serialParams;
            if (device2 != null && device2.isOpen()) {
                configureDevice();
            }
        }
    }

    /**
     * Sets the released flag before closing, so a writeBytesRange loop that then sees a zero-byte
     * write stops instead of retrying, and reconnect no longer reopens.
     */
    @Override
    public synchronized void release() {
        released3.set(true);
        if (device2 != null) {
            device2.close();
        }
    }

    /**
     * Ready means all three hold: the device exists, is open and reports connected.
     */
    private boolean isDeviceReady(SerialDevice2 device) {
        return !(device == null || !device.isOpen() || !device.isConnected());
    }

    /**
     * An empty port name fails with PARAM_ERROR before any device is created. Missing serial
     * parameters are replaced by defaults, so configureDevice always has a set to apply. A failed
     * open is reported only when the sampler allows it and then throws DRIVER_CONNECT_ERROR. A
     * successful open is always reported and resets the sampler, and configuration runs after open
     * and before setActive(true).
     */
    @Override
    public void openDevice2(int connectTimeout) throws Exception {
        if (StringUtils2.isEmpty(portName2)) {
            logger.error("openDevice()-> 失败 -> mPortName :{}", portName2);
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        device2 = DeviceFactory.getDevice(0).createDevice(portName2, DeviceTypeEnum.COM);

        if (this.serialParams2 == null) {
            this.serialParams2 = SerialDeviceParams.defaultParams();
        }
        logger.info("openDevice()-> {} mSerialDeviceParams{}", portName2, this.serialParams2);
        Stopwatch stopwatch = new Stopwatch();
        if (!device2.open()) {
            if(monitor.shouldSample()){
                PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier,
                        true,
                        false,
                        "老方案异常原因未知" ,stopwatch.elapsed());
            }
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_CONNECT_ERROR);
        }
        PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier,
                true,
                true,
                "",
                stopwatch.elapsed());
        monitor.reset();

        configureDevice();
        device2.setActive(true);
    }

    /**
     * Requires both device2 and serialParams2 to be set; sends baud rate, byte size, stop bits,
     * parity and flow control to the device in a single call.
     */
    private void configureDevice(){
        device2.setParameters(serialParams2.baudRate, serialParams2.byteSize,serialParams2.stopBits,serialParams2.parity, serialParams2.flowControlType, 1024, 1024);
    }
    /**
     * Reopens only when the channel is not released and the device is not ready. Errors are logged
     * and swallowed, so callers see the outcome only through the readiness checks.
     */
    @Override
    public void reconnect() {
        if (!released3.get() && !isDeviceReady(device2)) {
            try {
                openDevice2(connectionParameter.getConnectTimeout());
            } catch (Exception e) {
                logger.error("", e);
            }
        }
    }
}
