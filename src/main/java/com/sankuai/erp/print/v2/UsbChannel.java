/*
 * Drives a USB printer through Android's USB host API. connect finds the device by puid, requires
 * permission, claims the first printer-class interface, picks bulk OUT and IN endpoints, sends an
 * ESC @ reset and reports through the callback. Two send paths reuse that connection:
 * transmitWithFlowControl2 sends fixed-size or max-packet chunks with pauses between them, while
 * transmit4 tries all remaining bytes in one transfer. Both rewind a failed chunk, skip past
 * partial writes, and stop on the shared released flag, a detached device, lost permission, a
 * failed reclaim or exhausted retries. connect and release are synchronized, while the send
 * methods are not and read the fields that connect set.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.monitor.MonitorCache;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StreamUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * USB通道
 */
public class UsbChannel implements DriverChannel {

    private static final Logger log = LoggerFactory.getLogger("AndroidUsbChannel");

    /**
     * Retry ceiling for failed transfers. At Integer.MAX_VALUE it is reached only after about 2.1
     * billion consecutive failures, so in practice the config switch decides whether retries
     * happen.
     */
    protected static final int MAX_INT_LIMIT = Integer.MAX_VALUE;
    /**
     * Millisecond timeout used only for the ESC @ reset in connect; send timeouts come from the
     * callers.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * 打印机初始化指令(ESC @)
     */
    private static final byte[] ESC_INIT_COMMAND = new byte[]{27, 64};

    /**
     * 设备
     */
    protected UsbDeviceConnection connection;

    /**
     * in endpoint
     */
    protected UsbEndpoint inEndpoint;

    /**
     * out endpoint
     */
    protected UsbEndpoint outEndpoint;

    /**
     * usb interface
     */
    private UsbInterface usbInterface;

    /**
     * 打印机编码
     */
    private final String puid;

    /**
     * 已连接USB设备
     */
    private UsbDevice connectedDevice;

    /**
     * 已发送强制中断标志
     */
    private final AtomicBoolean released;


    /**
     * released comes from the owner and is shared, so setting it from outside makes a failing send
     * throw "usbchannel release" instead of retrying.
     */
    UsbChannel(String puid, AtomicBoolean released) {
        this.puid = puid;
        this.released = released;
    }


    @Override
    public synchronized void connect(ConnectionCallback callback) {
        // A null callback returns before release, so an existing connection stays open.
        if (callback == null) {
            return;
        }
        // Closes any previous connection and interface first, so a reconnect starts from a closed
        // handle.
        release();
        UsbDevice usbDevice = UsbDeviceManager.findUsbDevice(this.puid);
        if (usbDevice == null) {
            callback.onConnected(false);
            return;
        }
        if (!UsbDeviceManager.hasPermission(usbDevice)) {
            log.warn("onConnect() -> usbDevice has no permission -> {}", usbDevice.getDeviceName());
            // This attempt still reports failure after requesting permission; another connect is
            // needed once permission is granted.
            UsbDeviceManager.requestPermission(usbDevice);
            callback.onConnected(false);
            return;
        }
        this.usbInterface = null;
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            // Interface class 7 is the USB printer class; the first matching interface is used.
            if (7 == usbDevice.getInterface(i).getInterfaceClass()) {
                // 获取usb接口,并判断是否为打印机设备
                this.usbInterface = usbDevice.getInterface(i);
                break;
            }
        }
        if (this.usbInterface == null) {
            log.error("onConnect() -> usbDevice.getInterface false -> {}", usbDevice.getDeviceName());
            callback.onConnected(false);
            return;
        }
        this.connection = UsbDeviceManager.openConnection(usbDevice);
        if (this.connection == null) {
            callback.onConnected(false);
            return;
        }
        // force = true lets the claim detach a kernel driver that holds the interface. If the
        // claim is refused, the interface is released, the connection is closed and the callback
        // gets false.
        if (!this.connection.claimInterface(usbInterface, true)) {
            log.error("onConnect() -> usbDeviceConnection.claimInterface false -> {}", usbDevice.getDeviceName());
            this.connection.releaseInterface(usbInterface);
            this.connection.close();
            callback.onConnected(false);
            return;
        }
        if (this.usbInterface.getEndpointCount() <= 0) {
            log.error("onConnect() -> usbInterface.getEndpointCount false -> {}", usbDevice.getDeviceName());
            this.connection.releaseInterface(usbInterface);
            this.connection.close();
            callback.onConnected(false);
            return;
        }
        this.outEndpoint = null;
        for (int j = 0; j < this.usbInterface.getEndpointCount(); j++) {
            UsbEndpoint usbEndpoint = this.usbInterface.getEndpoint(j);
            // Type 2 is a bulk endpoint. Direction 0 is host-to-device (OUT) and 128 (0x80) is
            // device-to-host (IN). The loop stops as soon as both have been found.
            if (2 != usbEndpoint.getType()) {
                continue;
            }
            if (usbEndpoint.getDirection() == 0) {
                // 发送
                this.outEndpoint = usbEndpoint;
            }
            if (128 == usbEndpoint.getDirection()) {
                // 返回
                this.inEndpoint = usbEndpoint;
            }
            if (this.outEndpoint != null && this.inEndpoint != null) {
                break;
            }
        }
        // A missing IN endpoint only produces a warning, because sending uses only the OUT
        // endpoint.
        if (this.inEndpoint == null) {
            log.warn("onConnect() -> usbInterface.inUsbEndpoint false -> {}", usbDevice.getDeviceName());
        }
        if (this.outEndpoint == null) {
            log.error("onConnect() -> usbInterface.outUsbEndpoint false -> {}", usbDevice.getDeviceName());
            this.connection.releaseInterface(usbInterface);
            this.connection.close();
            callback.onConnected(false);
            return;
        }
        this.connectedDevice = usbDevice;
        // 缓存打印机产品信息
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // getProductName and getManufacturerName are available from API 21 onward, hence the
            // Lollipop check.
            MonitorCache.setHardwareProductInfo(this.puid, this.connectedDevice.getProductName(), this.connectedDevice.getManufacturerName());
        }
        try {
            // A negative result or an exception from the reset is only logged, and connect still
            // reports success.
            int result = connection.bulkTransfer(outEndpoint, ESC_INIT_COMMAND, ESC_INIT_COMMAND.length, TIMEOUT_MS);
            if (result < 0) {
                log.error("onConnect() -> usb connect fail -> result: {}", result);
            }
        } catch (Exception e) {
            log.error("onConnect() -> usb connect fail -> Exception: ", e);
        }
        callback.onConnected(true);
    }

    @Override
    public synchronized void release() {
        // With nothing open, only connectedDevice is cleared; the endpoint fields are left as they
        // are.
        if (this.connection != null) {
            if (this.usbInterface != null) {
                this.connection.releaseInterface(usbInterface);
                this.usbInterface = null;
            }
            this.connection.close();
            this.connection = null;
        }
        this.connectedDevice = null;
    }

    /**
     * USB通道不应做监控
     *
     * @return 其它驱动本方法可以自行实现
     */
    @Override
    public DriverStatus monitor() {
        throw new UnsupportedOperationException("usb channel should not monitor");
    }

    /**
     * USB通道不提供硬件信息
     *
     * @return null
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    /**
     * 按流控方式分包发送数据
     *
     * @param sourceContent byte源数据
     * @param buffSize      缓存大小
     * @param timeOut       单次发送超时时间
     * @param sleepMillis   分包之间暂停毫秒数
     * @throws Exception 流处理错误
     */
    @SuppressWarnings("SameParameterValue")
    void transmitWithFlowControl2(byte[] sourceContent, int buffSize, final int timeOut, final int sleepMillis) throws Exception {
        // Null or empty data returns without touching the connection.
        if (sourceContent == null || sourceContent.length == 0) {
            return;
        }
        int useBuffSize = buffSize;
        int sleepSign = sleepMillis;

        // Standard flow control uses the endpoint's packet size with no pauses. For example, 1000
        // bytes on a 64-byte endpoint take 16 transfers: 15 full ones and a last one of 40 bytes.
        // Otherwise the caller's buffSize and sleepMillis apply.
        if (Environment.CONFIG.isEnableUsbStandardFlowControl()) {
            // 标准通信时,直接按端点最大数据包大小发送且不暂停
            useBuffSize = outEndpoint.getMaxPacketSize();
            sleepSign = 0;
        }
        int size = sourceContent.length;
        ByteArrayInputStream sourceInput = new ByteArrayInputStream(sourceContent);
        // The buffer is allocated once. A shorter last chunk is limited by readSize, so stale
        // bytes past it are never sent.
        byte[] buffer = new byte[useBuffSize];
        int transmitCount = 0;
        while (sourceInput.available() > 0) {
            Arrays.fill(buffer, (byte) 0);
            // 标记当前位置,发送失败或不完整时回退
            sourceInput.mark(0);
            // For ByteArrayInputStream the mark limit is ignored, so reset always returns to the
            // start of this chunk.
            int readSize = sourceInput.read(buffer, 0, buffer.length);
            // bulkTransfer returns the number of bytes sent, or a negative value on failure.
            int result = this.connection.bulkTransfer(this.outEndpoint, buffer, readSize, timeOut);
            // 检测内容是否全部发送
            if (result <= 0) {
                // The failure checks run in order: released flag, device gone, permission lost,
                // reclaim failed, retries exhausted or disabled. Each one closes the stream and
                // throws; if none applies, the chunk is rewound and sent again.
                if (this.released.get()) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbchannel release");
                }
                UsbDevice usbDevice = UsbDeviceManager.findUsbDevice(this.puid);
                if (usbDevice == null) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection is Detach");
                }
                if (!UsbDeviceManager.hasPermission(this.connectedDevice)) {
                    StreamUtils.closeQuietly(sourceInput);
                    UsbDeviceManager.requestPermission(this.connectedDevice);
                    throw new Exception("usbDevice has no permission");
                }
                if (!this.connection.claimInterface(this.usbInterface, true)) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection.claimInterface false");
                }
                if (transmitCount >= MAX_INT_LIMIT || !Environment.CONFIG.isEnableUsbRetryTransmit()) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection bulkTransfer timeout");
                }
                log.error("transmitWithFlowControl() -> puid :{} result <= 0", this.puid);
                sourceInput.reset();
                transmitCount++;
            } else if (result < readSize) {
                sourceInput.reset();
                long skipSize = sourceInput.skip(result);
                log.error("transmitWithFlowControl() -> puid :{} skip size: {}", this.puid, skipSize);
                // 部分发送,清空计数
                transmitCount = 0;
            } else if (result == readSize) {
                transmitCount = 0;
            }
            // The pause happens only while data remains, so the last chunk has no trailing sleep.
            // After a failed transfer the same pause spaces out the retry.
            if (sourceInput.available() > 0) {
                // 内容未全部发送,延迟发送下一请求
                CommonUtils.quietSleep(sleepSign);
            }
        }
        log.info("transmitWithFlowControl() -> transfer completed,data.size():{}", size);
        StreamUtils.closeQuietly(sourceInput);
    }

    /**
     * 发送
     *
     * @param sourceContent byte源数据
     * @param timeOut       发送超时时间
     * @throws Exception 流处理错误
     */
    void transmit4(byte[] sourceContent, int timeOut) throws Exception {
        // Null or empty data returns at once.
        int size = sourceContent == null ? 0 : sourceContent.length;
        if (size == 0) {
            return;
        }
        ByteArrayInputStream sourceInput = new ByteArrayInputStream(sourceContent);
        // The buffer holds the whole payload, so each pass sends everything still unsent in one
        // transfer. For example, if 4096 of 5000 bytes are accepted, the next pass sends the
        // remaining 904.
        byte[] buffer = new byte[size];
        int retryTimes = 0;
        while (sourceInput.available() > 0) {
            Arrays.fill(buffer, (byte) 0);
            // 标记当前位置,发送失败或不完整时回退
            sourceInput.mark(0);
            int readSize = sourceInput.read(buffer, 0, buffer.length);
            int result = this.connection.bulkTransfer(this.outEndpoint, buffer, readSize, timeOut);
            // 检测内容是否全部发送
            if (result <= 0) {
                if (this.released.get()) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbchannel release");
                }
                UsbDevice usbDevice = UsbDeviceManager.findUsbDevice(this.puid);
                if (usbDevice == null) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection is Detach");
                }
                if (!UsbDeviceManager.hasPermission(this.connectedDevice)) {
                    StreamUtils.closeQuietly(sourceInput);
                    UsbDeviceManager.requestPermission(this.connectedDevice);
                    throw new Exception("usbDevice has no permission");
                }
                if (!this.connection.claimInterface(this.usbInterface, true)) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection.claimInterface false");
                }
                if (retryTimes >= MAX_INT_LIMIT || !Environment.CONFIG.isEnableUsbRetryTransmit()) {
                    StreamUtils.closeQuietly(sourceInput);
                    throw new Exception("usbDeviceConnection bulkTransfer timeout");
                }
                log.error("transmit() -> puid :{} result <= 0", this.puid);
                sourceInput.reset();
                retryTimes++;
                // Retries go straight back to the transfer with no pause in between.
                continue;
            }
            // A full write needs no branch: the stream is then empty and the loop ends.
            if (result < readSize) {
                sourceInput.reset();
                long skipSize = sourceInput.skip(result);
                log.error("transmit() -> puid :{} skip size: {}", this.puid, skipSize);
                // 部分发送,重置重试计数后继续发送剩余内容
                retryTimes = 0;
            }
        }
        log.info("transmit() -> transfer completed,data.size:{}", size);
        StreamUtils.closeQuietly(sourceInput);
    }
}
