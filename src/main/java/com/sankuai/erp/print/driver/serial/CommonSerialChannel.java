/*
 * Writes print data to a serial port opened through a native library, sending it in chunks of
 * mFlowSize bytes. Settings come from the SerialDevice.Serial found for the puid. When none is
 * found the channel falls back to 512-byte chunks, a 500 ms flow wait, 9600 baud and no hardware
 * flow control. connect() must succeed before transmit() does anything, since both streams wrap
 * the descriptor it opens. With crts set, chunks are written back to back; otherwise a
 * single-thread executor reads flow-control bytes from the port between chunks, and release()
 * closes the streams, the executor and the native port.
 */
package com.sankuai.erp.print.driver.serial;

import android.support.annotation.Keep;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.BaseChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Keep
public class CommonSerialChannel extends BaseChannel {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("SerialChannel");

    private final String mPuid;
    private final String mSerialPath;
    private final boolean mCrts;
    private final int mBaudRate;
    private final int mFlowSize;
    private final int mFlowInterval;

    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;
    private final ThreadPoolExecutor mExecutor;

    static {
        try {
            // A load failure is only logged, so in that case the native open and close methods
            // have no implementation to call.
            System.loadLibrary("common_serial_port");
        } catch (UnsatisfiedLinkError e) {
            LOGGER.error("加载动态库失败", e);
        }
    }

    CommonSerialChannel(String puid) {
        mPuid = puid;
        SerialDevice.Serial serial = SerialDeviceManager.findSerial(mPuid);
        this.mFlowSize = serial == null ? 512 : serial.getFlowSize();
        this.mFlowInterval = serial == null ? 500 : serial.getFlowInterval();
        this.mSerialPath = SerialUtils.getSerialPath(serial);
        this.mCrts = serial != null && serial.isCrts();
        this.mBaudRate = serial == null ? 9600 : serial.getBaudRate();
        // One worker and a queue of two; innerTransmit submits one read task per chunk and cancels
        // it in its finally block before the next submit.
        this.mExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES,
                new LinkedBlockingDeque<Runnable>(2), new NamedThreadFactory("SerialChannelExecutor"));
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback callback) {
        // A null callback makes connect a no-op, so the port is not opened at all.
        if (callback == null) {
            return;
        }
        LOGGER.info("CommonSerialChannel onConnect()");
        try {
            File fileSerialPath = new File(mSerialPath);
            if (!fileSerialPath.exists()) {
                callback.onConnectResult(false);
                return;
            }
            if (!SerialUtils.acquirePermission(fileSerialPath)) {
                LOGGER.error("onConnect() error -> acquire permission -> {}", fileSerialPath.getAbsolutePath());
                callback.onConnectResult(false);
                return;
            }
            // The native open gets the baud rate and crts flag; a null descriptor is treated as a
            // failed connect.
            mFd = open(fileSerialPath.getAbsolutePath(), mBaudRate, mCrts);
            if (mFd == null) {
                LOGGER.error("onConnect() error -> fileDescriptor is null -> {}", fileSerialPath.getAbsolutePath());
                callback.onConnectResult(false);
                return;
            }
            // Both streams share the one descriptor, so flow-control reads and print-data writes
            // go through the same port.
            mFileInputStream = new FileInputStream(mFd);
            mFileOutputStream = new FileOutputStream(mFd);
            callback.onConnectResult(true);
        } catch (Exception e) {
            LOGGER.error("onConnect() Exception", e);
            IoUtils.closeQuietly(mFileInputStream);
            IoUtils.closeQuietly(mFileOutputStream);
            callback.onConnectResult(false);
        }
    }

    @Override
    public synchronized void release() {
        IoUtils.closeQuietly(mFileInputStream);
        IoUtils.closeQuietly(mFileOutputStream);
        // shutdownNow interrupts any pending read task, and the executor cannot be restarted
        // afterwards.
        mExecutor.shutdownNow();
        try {
            if (mFd != null) {
                close();
            }
        } catch (Exception e) {
            LOGGER.error("onRelease() Exception", e);
        }
    }

    @Override
    public DriverStatus monitor() {
        // Always OK: the channel has no status query, so monitoring never sees paper or error
        // states from the device.
        return DriverStatus.OK;
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    void transmit(byte[] buffer) throws Exception {
        // Empty input or a channel that was never connected returns silently instead of throwing.
        if (buffer == null || buffer.length == 0 || mFileInputStream == null || mFileOutputStream == null) {
            return;
        }
        if (mCrts) {
            innerCRTSCTSTransmit(buffer);
        } else {
            innerTransmit(buffer);
        }
    }

    /** 软件流控(XON/XOFF)分块发送 */
    private void innerTransmit(byte[] buffer) throws Exception {
        // Example with mFlowSize 512 and a 1200-byte buffer: 512 bytes are written, then a read
        // waits up to mFlowInterval ms; on true the next 512 go out, then the last 176, after
        // which size is 0 and no read is made before the final flush.
        int size = buffer.length;
        boolean writable = true;
        // Set once a read fails or times out; from then on chunks are written back to back with no
        // further flow-control reads.
        boolean cantRead = false;
        int offset = 0;
        final byte[] readBuffer = new byte[1];
        while (size > 0) {
            int chunk;
            if (size > mFlowSize) {
                chunk = mFlowSize;
            } else {
                chunk = size;
            }
            // 刷新read buffer
            Arrays.fill(readBuffer, (byte) 0);
            // While blocked nothing is written, and the loop keeps submitting reads until one
            // returns true.
            if (writable) {
                mFileOutputStream.write(Arrays.copyOfRange(buffer, offset, offset + chunk));
                size -= chunk;
                offset += chunk;
            }
            // No read follows the last chunk; with size at 0 the loop ends and the stream is
            // flushed.
            if (size <= 0 || cantRead) {
                continue;
            }
            Future<?> taskFuture = null;
            try {
                taskFuture = mExecutor.submit(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // 有字节可读才读，超时后 cancel(true) 可打断等待，流控字节留给下一次读取
                        while (mFileInputStream.available() <= 0) {
                            Thread.sleep(10);
                        }
                        if (1 == mFileInputStream.read(readBuffer, 0, 1)) {
                            // Only 19 stops writing; 17, any other byte and a short read all let
                            // writing continue.
                            if (19 == readBuffer[0]) {
                                // <blocking>
                                return false;
                            } else if (17 == readBuffer[0]) {
                                // <continue>
                                return true;
                            } else {
                                // <continue>
                                return true;
                            }
                        } else {
                            // <continue>
                            return true;
                        }
                    }
                });
                // Each get waits at most mFlowInterval ms, and a timeout throws into the catch
                // below; the writable checks short-circuit, so only one get runs per pass.
                if (writable && !(Boolean) taskFuture.get(mFlowInterval, TimeUnit.MILLISECONDS)) {
                    // <blocking>
                    writable = false;
                    continue;
                }
                // While blocked, a true result re-enables writing and the next pass writes the
                // pending chunk; a false result keeps it blocked and another read is submitted.
                if (!writable && (Boolean) taskFuture.get(mFlowInterval, TimeUnit.MILLISECONDS)) {
                    // <continue-writable>
                    writable = true;
                    continue;
                }
            } catch (Exception e) {
                LOGGER.error("innerTransmit() Exception", e);
                cantRead = true;
                // 不再读取流控字节后恢复写入，避免停在阻塞状态
                writable = true;
            } finally {
                if (taskFuture != null) {
                    // Cancelling with interrupt stops a task still sleeping in its available()
                    // loop, so it does not keep the single worker busy into the next chunk.
                    taskFuture.cancel(true);
                }
            }
        }
        mFileOutputStream.flush();
    }

    /**
     * No reads or waits here: with the port opened in crts mode the buffer is only split into
     * mFlowSize pieces and written in order.
     */
    private void innerCRTSCTSTransmit(byte[] buffer) throws Exception {
        int size = buffer.length;
        int offset = 0;
        while (size > 0) {
            int chunk;
            if (size > mFlowSize) {
                chunk = mFlowSize;
            } else {
                chunk = size;
            }
            mFileOutputStream.write(Arrays.copyOfRange(buffer, offset, offset + chunk));
            offset += chunk;
            size -= chunk;
        }
        mFileOutputStream.flush();
    }

    /** 打开串口端口 */
    private native FileDescriptor open(String absolutePath, int baudRate, boolean crts);

    /** 关闭串口端口 */
    private native void close();
}
