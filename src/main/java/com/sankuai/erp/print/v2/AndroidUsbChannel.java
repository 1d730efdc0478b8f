/*
 * Drives one USB printer through Android's host API. connect() looks up the device by puid and
 * checks permission, then claims the first printer-class interface, picks bulk endpoints, sends an
 * initialization command and reports the outcome through the callback. The two transmit methods
 * then push bytes to the OUT endpoint. After a failed transfer they rewind to resend the same
 * chunk, and after a partial write they skip what was accepted. release() marks the channel
 * released and closes the connection; connect() and closeConnection() lock on the instance, while
 * the transmit methods read connection, outEndpoint, usbInterface and device without locking.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Build;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.driver.AbstractUsbChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.print.utils.UsbTransferUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidUsbChannel extends AbstractUsbChannel {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AndroidUsbChannel");
    // ESC @ : printer initialization command
    private static final byte[] INIT_COMMAND = { 0x1B, 0x40 };
    protected static final int MAX_RETRY_COUNT = Integer.MAX_VALUE;
    /**
     * Timeout for the initialization write in connect(); the transmit methods take their timeout
     * as an argument instead.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * Key that identifies the target device; connect() and the transmit failure path both look the
     * device up by it each time instead of keeping a reference across connections.
     */
    protected final String puid;
    /**
     * Per-connection state that connect() sets and closeConnection() clears; the transmit methods
     * use connection and outEndpoint directly, so they must only run after a connect() that
     * reported true.
     */
    protected UsbDeviceConnection connection;
    protected UsbInterface usbInterface;
    protected UsbDevice device;
    protected UsbEndpoint outEndpoint;
    /**
     * Optional: connect() only logs when no bulk IN endpoint exists, and nothing in this class
     * reads it afterwards.
     */
    protected UsbEndpoint inEndpoint;
    /**
     * release() sets it to true and nothing in this class clears it; a failed transfer checks it
     * first, so a release during sending ends with a "usbchannel release" error instead of more
     * retries.
     */
    protected final AtomicBoolean released;


    AndroidUsbChannel(String puid, FlowControlParameter primaryFlowControl) {
        super(primaryFlowControl);
        this.puid = puid;
        released = new AtomicBoolean(false);
    }

    /**
     * Reports the result only through the callback: every early return passes false, and true is
     * passed once an OUT bulk endpoint is found, even if the initialization write then fails. A
     * null callback makes the call do nothing at all, not even close the previous connection.
     */
    @Override
    public synchronized void connect(DataSender.ConnectCallback connectCallback) {
        if (null == connectCallback) {
            return;
        }

        // Drops any previous connection and claimed interface first, so a reconnect never leaves
        // two connections open at once.
        closeConnection();

        final UsbDevice usbDevice = AndroidUsbService.findDeviceByKey(puid);
        if (null == usbDevice) {
            connectCallback.onConnectResult(false);
            return;
        }

        // Without permission, the request is started and false is reported at once; the grant
        // arrives later as an event, and AndroidUsbDriver's listener then calls connect() again.
        if (!AndroidUsbService.hasUsbPermission(usbDevice)) {
            LOG.warn("onConnect() -> usbDevice has no permission -> {}", usbDevice.getDeviceName());
            AndroidUsbService.requestUsbPermission(usbDevice);
            connectCallback.onConnectResult(false);
            return;
        }

        // Takes the first interface whose class is the USB printer class and ignores the rest.
        usbInterface = null;
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (UsbConstants.USB_CLASS_PRINTER == usbDevice.getInterface(i).getInterfaceClass()) {
                usbInterface = usbDevice.getInterface(i);
                break;
            }
        }

        if (null == usbInterface) {
            LOG.error("onConnect() -> usbDevice.getInterface false -> {}", usbDevice.getDeviceName());
            connectCallback.onConnectResult(false);
            return;
        }

        this.connection = AndroidUsbService.openConnection(usbDevice);
        if (null == connection) {
            connectCallback.onConnectResult(false);
            return;
        }

        // Passing true forces the claim, detaching a kernel driver bound to the interface if
        // needed; on failure the interface and connection are released before false is reported.
        if (!connection.claimInterface(usbInterface, true)) {
            LOG.error("onConnect() -> usbDeviceConnection.claimInterface false -> {}", usbDevice.getDeviceName());
            connection.releaseInterface(usbInterface);
            connection.close();
            connectCallback.onConnectResult(false);
            return;
        }

        if (usbInterface.getEndpointCount() <= 0) {
            LOG.error("onConnect() -> usbInterface.getEndpointCount false -> {}", usbDevice.getDeviceName());
            connection.releaseInterface(usbInterface);
            connection.close();
            connectCallback.onConnectResult(false);
            return;
        }

        // Only bulk endpoints count, and the loop stops once both directions are found, so if
        // several bulk OUT endpoints come before the IN one, the last of them wins.
        outEndpoint = null;
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            final UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
            if (UsbConstants.USB_ENDPOINT_XFER_BULK == usbEndpoint.getType()) {
                if (UsbConstants.USB_DIR_OUT == usbEndpoint.getDirection()) {
                    outEndpoint = usbEndpoint;
                }
                if (UsbConstants.USB_DIR_IN == usbEndpoint.getDirection()) {
                    inEndpoint = usbEndpoint;
                }
                if (outEndpoint != null && inEndpoint != null) {
                    break;
                }
            }
        }

        if (null == inEndpoint) {
            LOG.warn("onConnect() -> usbInterface.inUsbEndpoint false -> {}", usbDevice.getDeviceName());
        }

        // An OUT endpoint is required because every transmit writes to it.
        if (null == outEndpoint) {
            LOG.error("onConnect() -> usbInterface.outUsbEndpoint false -> {}", usbDevice.getDeviceName());
            connection.releaseInterface(usbInterface);
            connection.close();
            connectCallback.onConnectResult(false);
            return;
        }

        // device is stored only once an OUT endpoint exists; the transmit failure path uses it to
        // recheck and re-request permission.
        this.device = usbDevice;
        // getProductName and getManufacturerName exist only from API 21, so older systems skip
        // recording the product info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final String deviceName = device.getProductName();
            final String manufactorName = device.getManufacturerName();
            MonitorCacheRegistry.setHardwareProductInfo(puid, deviceName, manufactorName);
        }

        // Sends ESC @ to reset the printer; a negative result or an exception is only logged, so a
        // printer that rejects the reset is still reported as connected.
        try {
            int result = UsbTransferUtils.bulkTransfer(connection, outEndpoint, INIT_COMMAND, INIT_COMMAND.length, TIMEOUT_MS);
            if (result < 0) {
                LOG.error("onConnect() -> usb connect fail -> result: {}", result);
            }
        } catch (Exception e) {
            LOG.error("onConnect() -> usb connect fail -> Exception: ", e);
        }

        connectCallback.onConnectResult(true);
    }

    /**
     * Sets the flag before closing, so a transmit whose transfer fails because the connection was
     * just closed sees released and stops, rather than running the detach, permission and claim
     * checks.
     */
    @Override
    public void release() {
        released.set(true);
        closeConnection();
    }

    /**
     * Releases the claimed interface before closing the connection, then nulls the fields; a
     * second call only clears device again. It locks on the instance so it cannot interleave with
     * connect().
     */
    protected void closeConnection() {
        synchronized(this) {
            if (connection != null) {
                if (usbInterface != null) {
                    connection.releaseInterface(usbInterface);
                    usbInterface = null;
                }
                connection.close();
                connection = null;
            }
            device = null;
        }
    }

    /**
     * Always throws; this channel offers no status query.
     */
    @Override
    public DriverStatus monitor() {
        throw new UnsupportedOperationException("usb channel should not monitor");
    }

    /**
     * Always returns null, so callers must handle missing hardware info.
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    /**
     * Sends data in chunks of size bytes, each bulk transfer bounded by timeout, with time passed
     * to quietSleep between chunks; null or empty data returns at once. When a transfer accepts
     * nothing, the chunk is retried. The exceptions are a released channel, a device that can no
     * longer be found, lost permission, an interface that cannot be reclaimed, or retry disabled
     * by configuration: each of these throws TransmitterException.
     */
    void transmitWithFlowControl3(byte[] data, int size, int timeout, int time) throws Exception {
        if(data == null || data.length == 0){
            return;
        }

        try {
            // Standard flow control overrides the caller's chunk size and pause. For example, 100
            // bytes with a 64-byte max packet size go out as 64 then 36 bytes, with no sleep
            // between them.
            if (Environment.CONFIG.isEnableUsbStandardFlowControl()) {
                size = outEndpoint.getMaxPacketSize();
                time = 0;
            }

            final ByteArrayInputStream stream = new ByteArrayInputStream(data);
            // size must be at least 1, since every read is bounded by this buffer.
            final byte[] bytes = new byte[size];
            int retryCount = 0;
            while (stream.available() > 0) {
                // Clears bytes left from a previous, longer chunk; only the first length bytes are
                // handed to bulkTransfer.
                Arrays.fill(bytes, (byte) 0);
                // Marks the chunk start so a failed or partial write can reset() back to it;
                // ByteArrayInputStream ignores the read limit.
                stream.mark(0);
                int length = stream.read(bytes, 0, bytes.length);
                int resultCount = UsbTransferUtils.bulkTransfer(connection, outEndpoint, bytes, length, timeout);
                // Zero or less means nothing was accepted. The release check comes first because a
                // closed connection also makes transfers fail.
                if (resultCount <= 0) {
                    if (released.get()){
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbchannel release"));
                    }
                    if (null == AndroidUsbService.findDeviceByKey(puid)) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection is Detach"));
                    }
                    if (!AndroidUsbService.hasUsbPermission(device)) {
                        IoUtils.closeQuietly(stream);
                        AndroidUsbService.requestUsbPermission(device);
                        throw new TransmitterException(new Exception("usbDevice has no permission"));
                    }
                    // Reclaiming the interface is both a check and a recovery step before the same
                    // chunk is sent again.
                    if (!connection.claimInterface(usbInterface, true)) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection.claimInterface false"));
                    }

                    // With retry transmit disabled, the first failed transfer ends the send; with
                    // it enabled, the same chunk is resent for as long as the checks above pass.
                    if (retryCount >= Integer.MAX_VALUE || !Environment.CONFIG.isEnableUsbRetryTransmit()) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection bulkTransfer timeout"));
                    }

                    retryCount++;
                    LOG.error("transmitWithFlowControl() -> puid :{} result <= 0", puid);
                    // Rewinds to the mark so the next pass rereads the same chunk.
                    stream.reset();
                } else if (resultCount < length) {
                    stream.reset();
                    long skipCount = stream.skip(resultCount);
                    retryCount = 0;
                    LOG.error("transmitWithFlowControl() -> puid :{} skip size: {}", puid, skipCount);
                } else if(resultCount == length){
                    retryCount = 0;
                }

                // No pause after the last chunk, so a single-chunk send returns without sleeping;
                // the pause does follow a failed transfer before its retry.
                if (stream.available() > 0) {
                    CommonUtils.quietSleep(time);
                }
            }
            LOG.info("transmitWithFlowControl() -> transfer completed,data.size():{}",data.length);
            IoUtils.closeQuietly(stream);
        } catch (TransmitterException ex) {
            throw new TransmitterException(ex);
        } catch (Exception ex) {
            throw new PrinterUnknownException(ex);
        }
    }

    /**
     * Same failure and partial-write handling as transmitWithFlowControl3, but the buffer holds
     * all of data. The first transfer therefore offers every byte at once, and only a partial
     * write or a retry leads to another transfer; there is no pause between transfers.
     */
    void transmit4(byte[] data, int timeout) throws Exception {
        if(data == null || data.length == 0){
            return;
        }

        try {
            // After a partial write the next read returns only the remaining bytes, and length
            // tells bulkTransfer how many of them are valid.
            final byte[] bytes = new byte[data.length];
            final ByteArrayInputStream stream = new ByteArrayInputStream(data);
            int retryCount = 0;
            while (stream.available() > 0) {
                Arrays.fill(bytes, (byte) 0);
                stream.mark(0);
                int length = stream.read(bytes, 0, bytes.length);
                int resultCount = UsbTransferUtils.bulkTransfer(connection, outEndpoint, bytes, length, timeout);
                if (resultCount <= 0) {
                    if (released.get()){
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbchannel release"));
                    }
                    if (null == AndroidUsbService.findDeviceByKey(puid)) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection is Detach"));
                    }
                    if (!AndroidUsbService.hasUsbPermission(device)) {
                        IoUtils.closeQuietly(stream);
                        AndroidUsbService.requestUsbPermission(device);
                        throw new TransmitterException(new Exception("usbDevice has no permission"));
                    }
                    if (!connection.claimInterface(usbInterface, true)) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection.claimInterface false"));
                    }

                    if (retryCount >= Integer.MAX_VALUE || !Environment.CONFIG.isEnableUsbRetryTransmit()) {
                        IoUtils.closeQuietly(stream);
                        throw new TransmitterException(new Exception("usbDeviceConnection bulkTransfer timeout"));
                    }

                    retryCount++;
                    LOG.error("transmit() -> puid :{} result <= 0", puid);
                    stream.reset();
                } else if (resultCount < length) {
                    stream.reset();
                    long skipCount = stream.skip(resultCount);
                    retryCount = 0;
                    LOG.error("transmit() -> puid :{} skip size: {}", puid, skipCount);
                }
            }
            LOG.info("transmit() -> transfer completed,data.size:{}",data.length);
            IoUtils.closeQuietly(stream);
        } catch (TransmitterException ex) {
            throw new TransmitterException(ex);
        } catch (Exception ex) {
            throw new PrinterUnknownException(ex);
        }
    }
}
