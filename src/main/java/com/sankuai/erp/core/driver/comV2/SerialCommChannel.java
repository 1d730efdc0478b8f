/*
 * Serial-port channel that opens a port through DeviceManager, configures it from
 * SerialDeviceParams and moves printer bytes over it. openDevice2 creates and opens the device,
 * then runs configureDevice and raises DTR. Both connect and reconnect go through openDevice2.
 * Every read and write uses the shared device field, which stays null until the first open.
 * release closes the device and sets the released flag; after that, reconnect does nothing and
 * chunked writes stop retrying. Status comes from whether the device is open, or from queryStatus
 * while it is connected.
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
import com.sankuai.erp.core.driver.AbstractChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CheckerHolder;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.SerialParamUtil;
import com.sankuai.erp.core.utils.TimeoutUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.peripheral.manage.Exclusive;
import com.sankuai.peripheral.manage.DeviceManager;
import com.sankuai.peripheral.manage.SerialConfig;
import com.sankuai.peripheral.manage.SerialDevice;
import com.sankuai.peripheral.manage.check.DeviceChecker;
import com.sankuai.peripheral.manage.constant.CtrlLine;
import com.sankuai.peripheral.util.Samplers;
import com.sankuai.peripheral.util.Stopwatch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 串口通信
 *
 */
public class SerialCommChannel extends AbstractChannel {

    /**查询错误结果码*/
    public static final int RESULT_ERROR = -1;
    /**write 重试最大次数*/
    public static final int MAX_RETRY = 3;


    /**
     * Null until openDevice2 runs. Most read and write paths check it and fail, or return
     * RESULT_ERROR, instead of touching a missing device.
     */
    protected SerialDevice device = null;

    /**
     * Derived from the identifier once, in the constructor. openDevice2 refuses to open when it is
     * empty.
     */
    protected final String portName;

    /**
     * Current port settings. It is null until setSerialParams supplies them or openDevice2 falls
     * back to the defaults, and configureDevice reads it each time it runs.
     */
    protected SerialDeviceParams serialParams;

    protected final FlowControlParameter flowControl;

    /**
     * Gates the reporting of failed opens. It is reset after every successful open.
     */
    protected final Samplers.Sampler sampler = Samplers.once();

    /**
     * Set by release and never cleared, so a released channel stays closed to reconnect and to
     * write retries.
     */
    protected final AtomicBoolean released;

    public SerialCommChannel(String identifier, FlowControlParameter flowControl, DriverConfigWrapper driverConfigWrapper, ConnectionParameter connectionParameter) {
        super(identifier, connectionParameter, driverConfigWrapper);

        this.portName = PuidUtils.stripDriverPrefix(identifier);
        this.flowControl = flowControl;
        this.released = new AtomicBoolean(false);
    }



    /**
     * 实际读取数据
     *
     * @param buffer  数据缓存
     * @param offset  偏移
     * @param length  长度(需要读取的长度)
     * @param timeout 超时
     * @return 返回 > 0 代表正确读取，设备未打开时返回 RESULT_ERROR
     * @throws Exception Exception
     */
    @Override
    protected int readBytes(byte[] buffer, int offset, int length, int timeout) throws Exception {
        if (device == null) {
            return RESULT_ERROR;
        }
        return device.read(buffer, offset, length, timeout);
    }

    /**
     * 读取缓冲区大小
     *
     * @return 正整数 int
     * @throws Exception Exception
     */
    @Override
    protected int getAvailableBytes() throws Exception {
        // Returns a fixed 64 rather than asking the device how many bytes are waiting.
        return 64;
    }

    /**
     * 连接设备
     *
     * @param callback 连接结果回调，为空时不进行连接
     */
    @Override
    public synchronized void connect(DataSender.ConnectCallback callback) {

        logger.info("connect() -> :mPortName = {}", portName);
        // A null callback ends the call before any checker is registered or any port is opened.
        if (callback == null) {
            return;
        }
        // Registers the checker from CheckerHolder, if there is one; release removes the same
        // holder's checker.
        if (CheckerHolder.current() != null) {
            DeviceManager.getInstance().addChecker(CheckerHolder.current());
        }
        // An already open port reports success without reopening.
        if (isConnected()) {
            callback.onConnectResult(true);
            return;
        }
        try {
            // Any failure while opening or configuring is reported as onConnectResult(false) and
            // logged; it is never thrown to the caller.
            openDevice2(connectionParameter.getConnectTimeout());
            callback.onConnectResult(true);
        } catch (Exception e) {
            callback.onConnectResult(false);
            logger.error("connect -> puid:{}", identifier, e);
        }
    }

    /**
     * 根据连接状态返回驱动状态
     *
     * @return DriverStatus
     */
    @Override
    public DriverStatus queryStatusFull() {
        // Reflects only whether the port is open; nothing is sent to the printer.
        return (isConnected()) ? DriverStatus.OK : DriverStatus.DISCONNECT;
    }

    /**
     * 查询设备状态，未连接时直接返回 DISCONNECT
     *
     * @return DriverStatus
     */
    @Override
    public DriverStatus queryStatusQuick() {
        DriverStatus driverStatus;
        if (!isConnected()) {
            //如果已经断开，没有必要再去查询状态
            driverStatus = DriverStatus.DISCONNECT;
        } else {
            try {
                // Only an open port is queried, using the flow-control read timeout. An exception
                // while querying counts as DISCONNECT instead of propagating.
                driverStatus = queryStatus(flowControl.getTransmitReadTimeout());
            } catch (Exception e) {
                logger.error("onConnect() -> exception", e);
                driverStatus = DriverStatus.DISCONNECT;
            }
        }
        return driverStatus;
    }

    /**
     * 读取设备硬件信息
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // Returns the hardWareInfo held by the parent; nothing is read from the port here.
        return hardWareInfo;
    }

    /**
     * 给打印机发送数据
     *
     * @param data    需要写出data
     * @param timeout 超时
     * @throws Exception Exception
     */
    @Override
    public void writeBytes(byte[] data, int timeout) throws Exception {
        try {
            // Null or empty data is a no-op, even when the device is missing.
            if (data == null || data.length == 0) {
                return;
            }
            if (device == null) {
                throw new TransmitterException("transmit -> device \u4e3aNULL\uff0c\u6253\u5370\u673a\u5f02\u5e38");
            }
            // A single write of the whole array. Only a negative result counts as failure here;
            // zero or partial counts are not retried in this method, unlike writeBytesRange.
            int result = device.write(data, 0, data.length, timeout);
            if (result < 0) {
                logger.error("transmit() -> writeData() -> result < 0 ");
                throw new TransmitterException("device write ->result < 0");
            }
            logger.info("transmit() -> mPortName:{}, data.length:{}, timeout={}",
                    portName, data.length, timeout);
        } catch (TransmitterException te) {
            // TransmitterException is rewrapped as TransmitterException, and every other exception
            // becomes PrinterUnknownException, so callers see only these two types.
            throw new TransmitterException(te);
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        }
    }

    /**
     * 按 bufferSize 分段发送数据，每段之间停顿 interval
     *
     * @param data       需要写出data
     * @param bufferSize 每段大小
     * @param interval   每段间隔
     * @throws Exception Exception
     * @see com.sankuai.erp.core.driver.AbstractChannel#writeBytesRange(byte[], int, int)
     */
    @Override
    public void writeBytesRange(byte[] data, int bufferSize, int interval) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        if (device == null) {
            throw new TransmitterException("transmitWithFlowControl -> device \u4e3aNULL\uff0c\u6253\u5370\u673a\u5f02\u5e38");
        }
        logger.info("transmitWithFlowControl() -> mPortName:{}, data.length:{}, buffer:{}, interval = {}",
                portName, data.length, bufferSize, interval);
        // Data is read in chunks of bufferSize from an in-memory stream. mark and reset let a
        // chunk be re-read after a zero or partial write.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        byte[] buffer = new byte[bufferSize];
        try {
            int retryTimes = 0;  //重试次数
            while (byteArrayInputStream.available() > 0) {
                // Zero-filling clears the bytes left over from the previous chunk; only the first
                // length bytes are written.
                Arrays.fill(buffer, (byte) 0);
                // Marks the start of the chunk. ByteArrayInputStream ignores the read limit, so
                // reset always returns here.
                byteArrayInputStream.mark(0);
                int length = byteArrayInputStream.read(buffer, 0, buffer.length);
                // The timeout is computed from the full buffer size, not from the possibly shorter
                // last chunk.
                int result = device.write(buffer, 0, length,
                        TimeoutUtils.calcTimeout(buffer.length));
                if (result < 0) {
                    logger.error("transmitWithFlowControl() -> writeData() -> result < 0 ");
                    throw new TransmitterException("device write ->result < 0");
                } else if (result == 0) {
                    // A zero-length write on a released channel ends sending at once; the plain
                    // Exception surfaces as PrinterUnknownException through the generic catch.
                    if (released.get()) {
                        // 通道已释放，停止发送
                        throw new Exception("comm channel release");
                    }
                    // Counts consecutive zero-length writes; the third in a row fails the
                    // transfer.
                    retryTimes++;
                    if (retryTimes >= MAX_RETRY) {
                        //重试3次后还是== 0 ，抛异常
                        logger.error("transmitWithFlowControl() -> writeData() -> \u91cd\u8bd5 {} \u6b21\u540e\uff0c\u53d1\u9001\u5931\u8d25", MAX_RETRY);
                        throw new TransmitterException("device write -> failed after retry");
                    }
                    //重试， mark 是为了重设 buffer 的读取位置
                    byteArrayInputStream.reset();
                    logger.info("transmitWithFlowControl() -> mPortName:{}, result: {}", portName, result);
                    //停顿一下 再重试
                    CommonUtils.quietSleep(interval);
                    // The continue skips the retryTimes reset at the loop end, which is what lets
                    // zero-length writes accumulate; any write that sends bytes clears the count.
                    continue;
                } else {
                    // Example: data of 100 bytes with bufferSize 64 gives a first chunk of 64
                    // bytes. If write returns 40, the stream resets to the mark and skips 40, so
                    // the next chunk holds bytes 40 to 99.
                    if (result < length) {
                        //只发送了一部分，回到 mark 处并跳过已发送的部分
                        byteArrayInputStream.reset();
                        long skipSize = byteArrayInputStream.skip(result);
                        logger.info("transmitWithFlowControl() -> mPortName:{}, skip size: {}", portName, skipSize);
                    }
                }
                // The interval pause follows every write that sent bytes, whether full or partial.
                CommonUtils.quietSleep(interval);
                retryTimes = 0;
            }
        } catch (TransmitterException te) {
            throw new TransmitterException(te);
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        } finally {
            // Closes the stream whether sending succeeded or failed.
            IoUtils.closeQuietly(byteArrayInputStream);
        }
        logger.info("transmitWithFlowControl() -> transmitSuccess, mPortName:{}", portName);
    }

    /**
     * 发送请求并把返回数据读取到指定字节数组
     *
     * @param request 需要发送的data
     * @param buffer  存储数据
     * @param length  读取数据长度
     * @param timeout 超时
     * @return 读取到的长度，失败返回 RESULT_ERROR
     */
    @Override
    public int readBytesInto(byte[] request, byte[] buffer, int length, int timeout) {
        // Asks for exactly buffer.length bytes and, on success, copies all of them into buffer. An
        // empty result, which transmitWithResult2 returns on any failure, maps to RESULT_ERROR.
        byte[] result = transmitWithResult2(request,buffer.length, timeout);

        if (result == null || result.length == 0) {
            return RESULT_ERROR;
        }
        System.arraycopy(result, 0, buffer, 0, buffer.length);
        return buffer.length;

    }


    /**
     * 发送指令 查询设备返回的状态信息
     *
     * @param request  需要发送的data
     * @param capacity 返回数据的容量
     * @param timeout  timeout
     * @return 读取到的数据，失败时为空数组
     */
    @Override
    public byte[] transmitWithResult2(byte[] request, int capacity, int timeout) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // There is no null check on device here; an unopened device raises an exception that
            // the catch turns into an empty array.
            int result = device.write(request, 0, request.length, timeout);
            logger.info("transmitWithResult() -> mPortName:{}, result size:{},timeout:{} ", portName, result, timeout);
            // The whole request must be written in one call; writing fewer bytes counts as
            // failure.
            if (result < request.length) {
                logger.error("transmitWithResult()-> mPortName:{}, write() -> result < 0 ", portName);
                throw new TransmitterException("mVcSerialPort write ->result < 0");
            }
            byte[] readBytes = new byte[capacity];
            int readLen = device.read(readBytes, 0, readBytes.length, timeout);
            // The read must fill all capacity bytes within the timeout; a short read fails the
            // query just like a negative result.
            if (readLen < 0 || readLen < capacity) {
                logger.error("transmitWithResult()-> mPortName:{}, readAsyn: readLen ={},result={}", portName, capacity, readLen);
                throw new TransmitterException("transmitWithResult()-> readAsyn: result < 0");
            }
            byteArrayOutputStream.write(readBytes);
            logger.info("transmitWithResult()-> mPortName:{}, result={}", portName, ByteUtil.toHexString(byteArrayOutputStream.toByteArray()));
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            logger.error("transmitWithStream() -> mPortName:{}  ", portName, e);
            // Bytes reach the stream only after a full read, so every failure path returns an
            // empty array.
            return byteArrayOutputStream.toByteArray();
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    public void setSerialParams(SerialDeviceParams serialParams) {
        // Null settings, and settings equal to the current ones, are ignored, so repeating the
        // same call never reconfigures the port.
        if (serialParams == null || CommonUtils.isEqual(serialParams, this.serialParams)) {
            return;
        }

        synchronized (this) {
            logger.debug("\u4fee\u6539\u4e32\u53e3\u914d\u7f6e -> {}", serialParams);
            this.serialParams = serialParams;
            // With a closed or missing device the settings are only stored; openDevice2 applies
            // them at the next open.
            if (device == null || !device.isOpen()) {
                return;
            }
            configureDevice();

        }
    }

    @Override
    public synchronized void release() {
        DeviceChecker checker = CheckerHolder.current();
        if (checker != null) {
            DeviceManager.getInstance().removeChecker(checker);
        }
        // The flag is set even when no device was ever opened, so reconnect stays a no-op
        // afterwards.
        released.set(true);
        if (device == null) {
            return;
        }
        // The device reference is kept after closing, so isConnected then depends on isOpen.
        device.close();
    }

    private boolean isConnected() {
        return device != null && device.isOpen();
    }

    @Override
    public void openDevice2(int timeout) throws Exception {
        // An empty port name fails with PARAM_ERROR before any connection is created.
        if (StringUtils2.isEmpty(portName)) {
            logger.error("openDevice()-> \u5931\u8d25 -> mPortName :{}", portName);
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        // Each call, including each reconnect, replaces device with a new connection object from
        // DeviceManager.
        device = (SerialDevice) DeviceManager.getInstance().createConnection(portName, new Exclusive("Printer", "SerialPrinter", "Smart"));
        if (serialParams == null) {
            // A first open without prior settings uses the default parameters, which
            // configureDevice then applies.
            serialParams = SerialDeviceParams.defaultParams();
        }
        logger.info("openDevice()-> {} mSerialDeviceParams{}", portName, serialParams);
        Stopwatch stopwatch = new Stopwatch();
        try {
            device.open();
            // reset sampler
            sampler.reset();

            // Every successful open is reported together with its elapsed time.
            PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier, true, true, "", stopwatch.elapsedMillis());

        } catch (Exception e) {

            // Failed opens are reported only when the sampler allows, and the exception is
            // rethrown so connect and reconnect can handle it.
            if (sampler.shouldSample()) {
                PrinterMonitorReporter.getInstance().reportDeviceManageSerial(identifier, true, false, e.getMessage(), stopwatch.elapsedMillis());
            }

            throw e;
        }

        // Configuration and DTR run only after a successful open, because the rethrow above skips
        // them.
        configureDevice();

        device.enableCtrlLine(CtrlLine.DTR);
    }

    private void configureDevice() {
        SerialConfig.Builder builder = new SerialConfig.Builder();
        // Requires a non-null serialParams, which both callers ensure. Each field is mapped
        // through SerialParamUtil, and read and write buffers are fixed at 1024 bytes.
        SerialConfig serialConfig = builder.setBaudRate(SerialParamUtil.findBaudRate(serialParams.baudRate))
                .setDataBits(SerialParamUtil.findDataBits(serialParams.byteSize))
                .setStopBits(SerialParamUtil.findStopBits(serialParams.stopBits))
                .setParity(SerialParamUtil.findParity(serialParams.parity))
                .setFlowControl(SerialParamUtil.findFlowCtrl(serialParams.flowControlType))
                .setReadBufferSize(1024)
                .setWriteBufferSize(1024)
                .build();
        device.configure(serialConfig);

    }

    /**
     * 重连机制，只有未释放且连不上去的时候这里才会生效
     */
    public synchronized void reconnect() {
        // Does nothing after release or while the port is open, so the status task can call it on
        // every DISCONNECT.
        if (released.get() || isConnected()) {
            return;
        }
        try {
            // Failures are logged and swallowed so the next status check can try again.
            openDevice2(connectionParameter.getConnectTimeout());
        } catch (Exception e) {
            logger.error("reConnect \u91cd\u8fde\u5931\u8d25 ->", e);
        }
    }
}
