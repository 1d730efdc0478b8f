/*
 * Manages one TCP connection to a network printer whose host and port come from the identifier
 * string. It implements the AbstractChannel read and write primitives on that socket's streams.
 * openSocket must succeed before any read or write method, since those use socket, inputStream and
 * outputStream directly; release2 closes all three. queryStatusQuick opens and releases a
 * connection around each query unless the channel is kept ready, while queryStatusFull only checks
 * reachability. Hardware info is cached in hardWareInfo2 and refilled when key fields are missing;
 * subclasses override that lookup.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.driver.AbstractChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.net.NetworkMonitorUtil;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 网络打印机连接管理类
 */
public class NetworkChannelV2 extends AbstractChannel {
    /**
     * volatile so that a change made by onAddressChange3 is seen by threads that read ip and port
     * without a lock.
     */
    public volatile int port;
    public volatile String ip;
    protected final EscInstructionSet instructionSet;
    protected Socket socket;
    protected InputStream inputStream;
    protected OutputStream outputStream;
    /**
     * Hardware info cache shared with subclasses; queryStatusQuick clears most of its fields after
     * a failed query.
     */
    protected DriverHardWareInfo hardWareInfo2;

    /**
     * @param identifier          打印机标识
     * @param connectionParameter 打印机通信参数
     * @param escInstructionSet
     */
    public NetworkChannelV2(String identifier,
                            ConnectionParameter connectionParameter,
                            DriverConfigWrapper driverConfigWrapper,
                            EscInstructionSet escInstructionSet) {
        super(identifier, connectionParameter, driverConfigWrapper);
        // An identifier without a host gives an empty ip, which isParamValid3 rejects; an
        // identifier without a port gets 9100.
        this.ip = PuidUtils.getHost(identifier, "");
        this.port = PuidUtils.parsePort(identifier, 9100);
        this.instructionSet = escInstructionSet;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * 连接打印机，通过回调返回连接结果
     */
    @Override
    public synchronized void connect(DataSender.ConnectCallback connectCallback) {
        // With a null callback nothing is attempted. An exception from monitor is stored in
        // errorReason and reported as a failed connection.
        if (connectCallback != null) {
            try {
                boolean connected = DriverStatus.OK == monitor();
                connectCallback.onConnectResult(connected);
            } catch (Exception e) {
                errorReason = ErrorReason.msgOf(e);
                logger.error("connect()->ip:{} errorReason:{} open socket", ip, errorReason, e);
                connectCallback.onConnectResult(false);
            }
        }
    }

    @Override
    public synchronized void release() {
        release2();
    }

    @Override
    public DriverStatus queryStatusFull() {
        // 参数有效且网络可达时，返回OK
        if (!isParamValid3()) {
            return DriverStatus.DISCONNECT;
        }

        if (isReachable()) {
            return DriverStatus.OK;
        }

        return DriverStatus.DISCONNECT;
    }

    /**
     * 网络是通的，但是设备不一定能打印
     *
     * @return
     */
    boolean isReachable() {
        // canConnect is tried first and ping is the fallback, so a host that answers ping but
        // refuses the port still counts as reachable.
        return NetworkMonitorUtil.canConnect(ip, port, connectionParameter.getMonitorReadTimeout()) ||
                NetworkMonitorUtil.isPingReachable(ip);
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        if (hardWareInfo2 == null) {
            hardWareInfo2 = new DriverHardWareInfo();
        }
        // The cache is used only when driver type, MAC and puid are all set. Otherwise puid and
        // driver type are refilled, and the MAC is updated when the host lookup returns text.
        if (hardWareInfo2.getDriverType() != null &&
                hardWareInfo2.getMac() != null &&
                hardWareInfo2.getPuid() != null) {
            return hardWareInfo2;
        }
        // 网络打印机网络打印机的MAC，ip
        hardWareInfo2.setPuid(identifier);
        String hostInfo = NetworkUtils.queryHostInfo(ip);
        if (!PrinterTextUtils.isEmpty(hostInfo)) {
            hardWareInfo2.setMac(hostInfo);
        }
        DriverType driverType = PuidUtils.getDriverType(identifier);
        hardWareInfo2.setDriverType(driverType);
        return hardWareInfo2;
    }

    /**
     * 查询打印机状态，未保持连接时自行打开并释放连接
     *
     * @return 打印机状态
     */
    @Override
    public DriverStatus queryStatusQuick() {
        if (!isParamValid3()) {
            return DriverStatus.DISCONNECT;
        }
        try {
            // 保持连接状态 控制本函数的连接行为
            if (!ready) {
                openSocket(connectionParameter.getConnectTimeout());
            }
            DriverStatus status = queryStatus(connectionParameter.getMonitorReadTimeout());
            // The status query bytes are written after queryStatus returns and are not read back
            // in this method.
            outputStream.write(instructionSet.buildStatusQuery(false, false, false));
            outputStream.flush();
            errorReason = null;
            return status;
        } catch (Exception e) {
            errorReason = ErrorReason.msgOf(e);
            String template = "queryDriverStatus() -> ip:{} errorReason:{} exception";
            logger.error(template, ip, errorReason, e);
            // Clearing the driver type makes the next queryDriverHardWareInfo in this class
            // rebuild the info, since its cache check needs a driver type; puid and MAC are kept.
            if (hardWareInfo2 != null) {
                hardWareInfo2.setDriverType(null);
                hardWareInfo2.setCustomBrandName(null);
                hardWareInfo2.setModelId(null);
                hardWareInfo2.setManufacture(null);
                hardWareInfo2.setBrandName(null);
                hardWareInfo2.setModelVersion(null);
                hardWareInfo2.setVersion(null);
            }
            return DriverStatus.DISCONNECT;
        } finally {
            // 释放socket客户端连接
            if (!ready) {
                release2();
            }
        }
    }

    /**
     * 打开连接
     *
     * @throws Exception
     */
    @Override
    public void openSocket(int connectTimeoutMsecs) throws Exception {
        if (!isParamValid3()) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        socket = SocketFactory.createSocket();
        // Blocks for up to connectTimeoutMsecs. A connection failure propagates to the caller and
        // leaves the streams unassigned.
        socket.connect(new InetSocketAddress(this.ip, this.port), connectTimeoutMsecs);
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
    }

    /**
     * 分包传送用数据的方法
     * 传输时间不检查
     *
     * @param data                        传送用数据
     * @param packageLength               每包数据长度
     * @param packageTransmitSpaceMesecs0 传送一个包后需要的空闲时间
     * @throws Exception
     */
    @Override
    public void writeBytesRange(byte[] data, int packageLength, int packageTransmitSpaceMesecs0) throws Exception {
        try {
            if (data == null || data.length == 0) {
                return;
            }
            //发送数据
            int i = 0;
            int len = data.length;
            logger.info("transmitWithFlowControl() -> ip:{}  data.length(): {}", this.ip, data.length);
            // Data is cut into chunks of packageLength. For example, 2500 bytes with packageLength
            // 1024 are sent as 1024, 1024 and 452, each flushed.
            while (len > 0) {
                int currentSize = Math.min(len, packageLength);
                outputStream.write(data, i, currentSize);
                i += currentSize;
                len -= currentSize;
                outputStream.flush();
                // The pause follows only full-size chunks, so the 452-byte tail in that example is
                // not followed by a sleep, while a length that is an exact multiple sleeps after
                // its last chunk too.
                if (currentSize == packageLength) {
                    CommonUtils.quietSleep(packageTransmitSpaceMesecs0);
                }
            }
            outputStream.flush();
        } catch (IOException e) {
            // I/O failures become TransmitterException; any other exception becomes
            // PrinterUnknownException.
            throw new TransmitterException(e);
        } catch (Exception e) {
            // 程序bug
            throw new PrinterUnknownException(e);
        }
    }

    /**
     * 未分包发送数据的方法
     *
     * @param data    传送用数据
     * @param timeout 读取超时
     */
    @Override
    public void writeBytes(byte[] data, int timeout) throws Exception {
        try {
            if (data == null || data.length == 0) {
                return;
            }


            //发送数据
            //设置超时
            socket.setSoTimeout(timeout);

            logger.info("transmit() -> ip:{}  data.length(): {}", this.ip, data.length);
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            throw new TransmitterException(e);
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        }
    }

    @Override
    public byte[] transmitWithResult(byte[] data, int resultLength, int timeout) throws Exception {
        if (data == null || data.length == 0) {
            return null;
        }
        //发送数据
        logger.info("transmitWithResult() -> data.length(): {} -> resultSize : {}", data.length, resultLength);
        outputStream.write(data);
        outputStream.flush();
        // Returns null when resultLength is zero or less. Otherwise it does a single read. A
        // partial read returns the buffer with its unfilled tail as zeros, a read of 0 or -1
        // returns null, and a read timeout propagates as an exception.
        if (resultLength > 0) {
            socket.setSoTimeout(timeout);
            byte[] temp = new byte[resultLength];
            int len = inputStream.read(temp);
            //有结果
            if (len > 0) {
                return temp;
            }
            logger.info("transmitWithResult() -> result.length() -> 0");
        }
        return null;
    }

    /**
     * 发送给打印机的指令
     *
     * @param instruction 指令信息
     * @param outBuffer   返回值
     * @param offset      偏移
     * @param timeout     读取超时
     * @return 读取打印机返回值的大小
     */
    @Override
    public int readBytesInto(byte[] instruction, byte[] outBuffer, int offset, int timeout) throws Exception {
        if (instruction == null || instruction.length == 0) {
            return 0;
        }
        // Writes the instruction, then does one read into outBuffer starting at index 0. The
        // result is the byte count, or -1 at end of stream.
        socket.setSoTimeout(timeout);
        outputStream.write(instruction);
        outputStream.flush();
        return inputStream.read(outBuffer);
    }

    @Override
    protected int readBytes(byte[] result, int offset, int resultSize, int timeout) throws Exception {
        // Returns -1 when no socket has been opened yet, instead of throwing.
        if (inputStream == null) {
            return -1;
        }
        socket.setSoTimeout(timeout);
        return inputStream.read(result, offset, resultSize);
    }

    @Override
    protected int getAvailableBytes() throws Exception {
        if (inputStream == null) {
            return -1;
        }
        return inputStream.available();
    }

    @Override
    public void release2() {
        // The fields keep pointing at the closed objects until openSocket assigns new ones.
        IoUtils.closeQuietly(inputStream);
        IoUtils.closeQuietly(outputStream);
        IoUtils.closeQuietly(socket);
    }

    /**
     * 检查传入的打印机标识是否有IP地址和端口
     */
    public boolean isParamValid3() {
        boolean result = false;
        //先检查是否有IP地址和端口
        if (PrinterTextUtils.isEmpty(this.ip)) {
            logger.warn("isParamValid() -> IP is null");
            //端口号错误
        } else if (this.port < 0 || this.port > 65535) {
            logger.warn("isParamValid() -> {} Port is invalid", port);
        } else {
            result = true;
            if (!NetworkMonitorUtil.isValidIpv4(ip)) {
                logger.warn("isParamValid() -> {} IP is not valaid", ip);
            }
        }
        return result;
    }

    @Override
    protected Logger2 getLogger() {
        return LoggerFactory2.getLogger("NetworkChannelV2");
    }


    /**
     * 更新ip和端口
     *
     * @param ip   ip
     * @param port 端口号
     */
    protected void onAddressChange3(String ip, int port) {
        logger.info("onAddressChange() -> old -> Ip={},port={}; new -> Ip={},port={};", this.ip, this.port, ip, port);
        // A different IP or a different port updates the address.
        if (!CommonUtils.isEqual(this.ip, ip) || this.port != port) {
            this.ip = ip;
            this.port = port;
        }
    }
}
