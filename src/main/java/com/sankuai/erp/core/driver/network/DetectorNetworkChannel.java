/*
 * Checks printer status through a separate detector port on a new socket for every check. It sends
 * a query command, reads up to four status bytes, and maps their bits to a DriverStatus. Every
 * failure path, including exceptions, ends as DISCONNECT, and all streams and the socket are
 * closed before returning. Subclasses can change the command through getQueryCommand and the
 * decoding through parseStatus.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 通过检测端口查询打印机状态的网络通道
 */

class DetectorNetworkChannel extends NetworkChannel {

    private static final Logger2 channelLogger = LoggerFactory2.getLogger("DetectorNetworkChannel");
    /**
     * Shared static array returned by getQueryCommand; callers receive this same reference.
     */
    private static final byte[] QueryCommand = {0x1B, 'v'};

    DetectorNetworkChannel(String puid, ConnectionParameter connParams) {
        super(puid, connParams);
    }

    @Override
    public DriverStatus checkStatus() {

        // Invalid connection parameters are reported as DISCONNECT without opening a socket.
        if (!isParamValid2()) {
            return DriverStatus.DISCONNECT;
        }
        Socket socket = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            DriverStatus driverStatus = null;
            // A new socket per check means no connection state carries over between status checks.
            socket = SocketFactory.createSocket();
            // 1.尝试连接机器
            socket.connect(new InetSocketAddress(ip, connectionParameter.getDetectorPort()),
                    connectionParameter.getConnectTimeout());

            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();

            // 2.设置等待超时时间
            socket.setSoTimeout(connectionParameter.getMonitorReadTimeout());

            // 3.给机器发送查询状态指令
            outputStream.write(getQueryCommand());
            outputStream.flush();
            // The buffer starts zeroed, and a read can return fewer than four bytes. After a
            // one-byte reply, bytes 1 to 3 stay 0, so none of their bit checks in parseStatus can
            // fire.
            byte[] statusBytes = new byte[4];

            // 4.读取机器返回字节
            int bytes = inputStream.read(statusBytes, 0, 4);
            if (bytes <= 0) {
                logger.error("{} queryDriverStatus() -> error -> bytes {}", puid,
                        ByteUtil.toHexString(statusBytes));
                driverStatus = DriverStatus.DISCONNECT;
            } else {
                // 5.解析状态
                driverStatus = parseStatus(statusBytes);
                if (driverStatus != DriverStatus.OK) {
                    logger.error("queryDriverStatus() puid: {} status: {}", puid,
                            driverStatus.getStatus());
                } else {
                    driverStatus = DriverStatus.OK;
                }
            }
            return driverStatus;
        } catch (Exception pE) {
            // The exception message is kept in mErrorReason so later callers can see why the check
            // failed.
            mErrorReason = ErrorReason.msgOf(pE);
            logger.error("queryDriverStatus() ip -> {}, errorReason -> {}, exception -> {}", ip, mErrorReason, pE);
            return DriverStatus.DISCONNECT;
        } finally {
            // Runs on every path, so every socket opened here is closed before return.
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(socket);
        }

    }

    /**
     * Overridable hook for devices that need a different status query.
     */
    protected byte[] getQueryCommand() {
        return QueryCommand;
    }

    /**
     * The checks on byte 0 bits 6 and 7 and on byte 1 bit 4 are exclusive, in that order.
     * Otherwise the later ifs overwrite earlier results. OFFLINE from byte 0 bit 4 survives only
     * if nothing else matches. For example, byte 1 with bits 6 and 7 both set gives FATAL_ERROR,
     * and byte 0 bit 4 together with byte 2 bits 1 and 2 gives MISS_PAPER.
     */
    protected DriverStatus parseStatus(byte[] statusBytes) {
        DriverStatus driverStatus = DriverStatus.OK;
        if (ByteUtil.isBitSet(statusBytes[0], 4)) {
            driverStatus = DriverStatus.OFFLINE;
        }
        if(ByteUtil.isBitSet(statusBytes[0], 6))
        {
            driverStatus = DriverStatus.OPEN_BOX;
        }
        else if (ByteUtil.isBitSet(statusBytes[0], 7)){
            driverStatus = DriverStatus.MISS_PAPER;
        }
        else if (ByteUtil.isBitSet(statusBytes[1], 4)) {
            driverStatus = DriverStatus.CUT_ERROR;
        } else {
            if (ByteUtil.isBitSet(statusBytes[1], 6)) {
                driverStatus = DriverStatus.RECOVERABLE_ERROR;
            }
            if (ByteUtil.isBitSet(statusBytes[1], 7)) {
                driverStatus = DriverStatus.FATAL_ERROR;
            }
            if (ByteUtil.isBitSet(statusBytes[2], 1)
                    && ByteUtil.isBitSet(statusBytes[2], 2)) {
                driverStatus = DriverStatus.MISS_PAPER;
            }
            if (ByteUtil.isBitSet(statusBytes[2], 3)
                    && ByteUtil.isBitSet(statusBytes[2], 4)) {
                driverStatus = DriverStatus.MISS_PAPER;
            }
        }
        return driverStatus;
    }

    @Override
    protected Logger2 createLogger() {
        return channelLogger;
    }
}
