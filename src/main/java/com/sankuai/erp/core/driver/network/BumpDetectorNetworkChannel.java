/*
 * Checks printer status by opening a new socket to the detector port on every call. Each detector
 * instruction is sent in enum order and the first reply byte is decoded with the same first-match
 * bit mapping as BumpDetectorNetworkTransmitter. Invalid parameters, any exception or an empty
 * reply all give DISCONNECT, and the socket and streams are closed on every path.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class BumpDetectorNetworkChannel extends DetectorNetworkChannel {

    private static final Logger2 log = LoggerFactory2.getLogger("BTP_M300_DetectorNetworkChannel");

    BumpDetectorNetworkChannel(String puid, ConnectionParameter connectionParameter) {
        super(puid, connectionParameter);
    }

    @Override
    public DriverStatus checkStatus() {
        DriverStatus errorCode = DriverStatus.OK;
        // Invalid connection parameters give DISCONNECT without any connection attempt.
        if (!isParamValid2()) {
            errorCode = DriverStatus.DISCONNECT;
            return errorCode;
        }

        InputStream is = null;
        OutputStream os = null;
        Socket socket = null;
        try {
            socket = SocketFactory.createSocket();
            SocketAddress socketAddress = new InetSocketAddress(ip, connectionParameter.getDetectorPort());
            // The connect timeout bounds only the connection attempt. The SO timeout set below
            // bounds each read. A read that times out throws, and the catch turns it into
            // DISCONNECT.
            socket.connect(socketAddress, connectionParameter.getConnectTimeout());
            is = socket.getInputStream();
            os = socket.getOutputStream();
            socket.setSoTimeout(connectionParameter.getMonitorReadTimeout());

            errorCode = queryStatusByInstructions(is, os);
            if (errorCode != DriverStatus.OK) {
                log.error("queryDriverStatus() puid: {} status: {}", puid, errorCode.getStatus());
            }
            return errorCode;
        } catch (Exception e) {
            // mErrorReason is set only on this path; a successful check leaves the earlier value
            // in place.
            mErrorReason = ErrorReason.msgOf(e);
            log.error("queryDriverStatus() ip -> {}, errorReason -> {}, exception : ", ip, mErrorReason, e);
            errorCode = DriverStatus.DISCONNECT;
            return errorCode;
        } finally {
            // Runs after every return above, so the socket is never left open whatever the
            // outcome.
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(socket);
        }
    }

    private DriverStatus queryStatusByInstructions(InputStream is, OutputStream os) throws IOException {
        // Missing streams count as a lost connection rather than an exception.
        if (is != null && os != null) {
            for (CommonEscInstrutionSet.DetectorInstructions instructions : CommonEscInstrutionSet.DetectorInstructions.values()
                    ) {
                // The write is flushed before reading so the instruction goes out before the reply
                // is awaited.
                os.write(instructions.data);
                os.flush();
                // A single read may return up to four bytes, but only buffer[0] is decoded.
                byte[] buffer = new byte[4];
                int length = is.read(buffer, 0, buffer.length);
                if (length > 0) {
                    log.info("{} queryDriverStatusByInstructions() -> instruction {} -> bytes {}", puid, ByteUtil.toHexString(instructions.data), ByteUtil.toHexString(buffer));
                    // Bit tests and their order match BumpDetectorNetworkTransmitter, so a change
                    // to one mapping should usually be made in both.
                    switch (instructions) {
                        case PRINTER_OFFLINE:
                            if (ByteUtil.isBitSet(buffer[0], 3)) { //钱箱
                                return DriverStatus.OPEN_BOX;
                            } else if (ByteUtil.isBitSet(buffer[0], 6)) { //缺纸
                                return DriverStatus.MISS_PAPER;
                            } else if (ByteUtil.isBitSet(buffer[0], 7)) {
                                return DriverStatus.RECOVERABLE_ERROR;
                            }
                            break;
                        case PRINTER_STATUS:
                            if (ByteUtil.isBitSet(buffer[0], 4)
                                    || ByteUtil.isBitSet(buffer[0], 6)
                                    || ByteUtil.isBitSet(buffer[0], 7)) {
                                return DriverStatus.OFFLINE;
                            }
                            break;
                        case PRINTER_FAULT:
                            if (ByteUtil.isBitSet(buffer[0], 3)) {
                                return DriverStatus.RECOVERABLE_ERROR;
                            } else if (ByteUtil.isBitSet(buffer[0], 4)) {
                                return DriverStatus.CUT_ERROR;
                            } else if (ByteUtil.isBitSet(buffer[0], 6)) {
                                return DriverStatus.FATAL_ERROR;
                            } else if (ByteUtil.isBitSet(buffer[0], 7)) {
                                return DriverStatus.RECOVERABLE_ERROR;
                            }
                            break;
                        case PRINTER_PAPER:
                            if (ByteUtil.isBitSet(buffer[0], 6)
                                    && ByteUtil.isBitSet(buffer[0], 7)) {
                                return DriverStatus.MISS_PAPER;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // A read of 0 bytes, or -1 at end of stream, ends the scan with DISCONNECT.
                    log.error("{} queryDriverStatusByInstructions() -> error -> instruction {} -> bytes {}", puid, ByteUtil.toHexString(instructions.data), ByteUtil.toHexString(buffer));
                    return DriverStatus.DISCONNECT;
                }
            }
        } else {
            log.error("{} queryDriverStatusByInstructions() -> socket error ", puid);
            return DriverStatus.DISCONNECT;
        }
        //都没有返回错误的情况下，为打印机没有错误.
        return DriverStatus.OK;
    }

    @Override
    protected Logger2 createLogger() {
        return log;
    }
}
