/*
 * Base single-socket network channel whose target address comes from the puid: the host is parsed
 * with an empty default and the port with a default of 9100. It checks reachability and opens a
 * data socket, and it sends bytes on that socket whole, in flow-controlled pages, or with a short
 * reply read. ip and port are public and volatile because the driver rewrites them when the
 * printer's address changes. Subclasses replace the logger through createLogger and add further
 * sockets.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.BaseChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.net.NetworkMonitorUtil;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkChannel extends BaseChannel {
    public volatile String ip;
    public volatile int port;
    protected final String puid;
    protected Socket dataSocket;
    protected InputStream dataInput;
    protected OutputStream dataOutput;
    protected final ConnectionParameter connectionParameter;
    protected final Logger2 logger;

    public NetworkChannel(String puid, ConnectionParameter connectionParameter) {
        // createLogger is overridable and is called during construction, before subclass instance
        // fields are set; subclasses shown return a static logger, which is already available at
        // that point.
        logger = createLogger() != null ? createLogger() : LoggerFactory2.getLogger("NetworkChannel");
        this.puid = puid;
        this.ip = PuidUtils.getHost(puid, "");
        this.port = PuidUtils.parsePort(puid, 9100);
        this.connectionParameter = connectionParameter;
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback connectCallback) {
        if (connectCallback != null) {
            // Here connect opens nothing; it only reports reachability. A null callback skips the
            // check entirely.
            connectCallback.onConnectResult(checkStatus() == DriverStatus.OK);
        }
    }

    @Override
    public synchronized void release() {
    }

    @Override
    public DriverStatus monitor() {
        return checkStatus();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        DriverHardWareInfo driverHardWareInfo = new DriverHardWareInfo();
        driverHardWareInfo.setPuid(puid);
        driverHardWareInfo.setMac(NetworkUtils.queryHostInfo(ip));
        return driverHardWareInfo;
    }

    public DriverStatus checkStatus() {
        // OK needs valid parameters and either a TCP connect to the data port within the monitor
        // read timeout, or a successful ping.
        return isParamValid2() && isReachable() ?
                DriverStatus.OK
                : DriverStatus.DISCONNECT;
    }

    public void connectDataSocket(int connectTimeout) throws Exception {
        if (!this.isParamValid2()) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        // Replaces any earlier socket reference without closing it; no keep-alive, no-delay or
        // read-timeout options are set here.
        dataSocket = SocketFactory.createSocket();
        dataSocket.connect(new InetSocketAddress(ip, port), connectTimeout);
        dataInput = dataSocket.getInputStream();
        dataOutput = dataSocket.getOutputStream();
    }

    /**
     * Writes data in pages of pageSize bytes, flushing after each, and sleeps interval ms only
     * after a full page. For example, 10 bytes with pageSize 4 give writes of 4, 4 and 2, with
     * sleeps after the first two only.
     */
    public void transmitWithFlowControl2(byte[] data, int pageSize, int interval) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        logger.info("transmitWithFlowControl() -> data.length(): {}", data.length);
        int offset = 0;
        int total = data.length;
        int toSend;
        while (total > 0) {
            toSend = Math.min(total, pageSize);
            dataOutput.write(data, offset, toSend);
            offset += toSend;
            total -= toSend;
            dataOutput.flush();
            if (toSend == pageSize) {
                CommonUtils.quietSleep(interval);
            }
        }
        dataOutput.flush();
    }

    public void transmit3(byte[] data) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        logger.info("transmit() -> data.length(): {}", data.length);
        dataOutput.write(data);
        dataOutput.flush();
    }

    /**
     * Returns null for empty input or when no reply byte arrives. Otherwise it returns the whole
     * resultSize buffer even after a short read, so trailing bytes may be zero.
     */
    public byte[] transmitWithResult3(byte[] data, int resultSize) throws Exception {
        if (data == null || data.length == 0) {
            return null;
        }
        logger.info("transmitWithResult() -> data.length(): {} -> resultSize : {}", data.length, resultSize);
        byte[] result = null;
        dataOutput.write(data);
        dataOutput.flush();
        byte[] resultToRead = new byte[resultSize];
        int resultLength = dataInput.read(resultToRead);
        if (resultLength <= 0) {
            logger.info("transmitWithResult() -> result.length() -> 0");
            return null;
        }
        result = resultToRead;
        return result;
    }

    /**
     * Returns the read count: 0 for empty input without sending, -1 at end of stream, and a
     * timeout surfaces as an exception.
     */
    public int transmitAndRead(byte[] data, byte[] result) throws Exception {
        if (data == null || data.length == 0) {
            return 0;
        }
        dataOutput.write(data);
        dataOutput.flush();
        return dataInput.read(result);
    }

    public void setReadTimeout(int millis) throws Exception {
        // Needs a connected dataSocket; before connectDataSocket the field is null.
        dataSocket.setSoTimeout(millis);
    }

    /**
     * Stream and socket references stay in the fields after closing.
     */
    public void closeStreams() {
        IoUtils.closeQuietly(dataInput);
        IoUtils.closeQuietly(dataOutput);
        IoUtils.closeQuietly(dataSocket);
    }

    /**
     * Only an empty IP or a port outside 0 to 65535 fails. A non-IPv4 value such as a host name
     * still passes, with a warning logged.
     */
    public boolean isParamValid2() {
        boolean valid = false;
        if (PrinterTextUtils.isEmpty(ip)) {
            logger.warn("isParamValid() -> IP is null");
        } else if (port < 0 || port > 65535) {
            logger.warn("isParamValid() -> {} Port is invalid", port);
        } else {
            valid = true;
            if (!NetworkMonitorUtil.isValidIpv4(ip)) {
                logger.warn("isParamValid() -> {} IP is not valaid", ip);
            }
        }
        return valid;
    }

    boolean isReachable() {
        return NetworkMonitorUtil.canConnect(ip, port, connectionParameter.getMonitorReadTimeout())
                || NetworkMonitorUtil.isPingReachable(ip);
    }

    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("NetworkChannel");
    }
}
