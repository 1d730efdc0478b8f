/*
 * Checks a network printer's state over a short-lived socket to its detector port. checkStatus
 * opens the socket, sends the PRINTER_STATUS instruction and decodes the first reply byte with
 * parseStatus. When that reply is missing or not OK, queryErrorDriverStatus2 sends the other
 * instructions on the same streams to find a more specific status. The socket and its streams are
 * closed before checkStatus returns, and any exception becomes DISCONNECT, with the cause kept in
 * mErrorReason.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DEL_EOT_DetectorNetworkChannel extends DetectorNetworkChannel {
    private static final Logger2 LOG = LoggerFactory2.getLogger(DEL_EOT_DetectorNetworkChannel.class.getSimpleName());

    DEL_EOT_DetectorNetworkChannel(String puid, ConnectionParameter connectionParameter) {
        super(puid, connectionParameter);
    }

    /**
     * Invalid parameters return DISCONNECT at once, without opening a socket. Connect uses the
     * connect timeout and reads use the monitor read timeout, so a silent printer ends as a read
     * timeout exception and therefore as DISCONNECT.
     */
    @Override
    public DriverStatus checkStatus() {

        if(!isParamValid2()){
            return  DriverStatus.DISCONNECT;
        }

        Socket detectorSocket = null;
        InputStream detectorIn = null;
        OutputStream detectorOut = null;

        try {
            DriverStatus status;
            detectorSocket = SocketFactory.createSocket();
            detectorSocket.connect(new InetSocketAddress(ip, connectionParameter.getDetectorPort()), connectionParameter.getConnectTimeout());
            detectorIn = detectorSocket.getInputStream();
            detectorOut = detectorSocket.getOutputStream();
            detectorSocket.setSoTimeout(connectionParameter.getMonitorReadTimeout());
            detectorOut.write(getQueryCommand());
            detectorOut.flush();
            byte[] buffer = new byte[4];

            // Up to four bytes are read, but only the first is decoded.
            int count = detectorIn.read(buffer, 0, 4);
            if (count <= 0) {
                logger.error("{} queryDriverStatus() -> error -> bytes {}", puid, ByteUtil.toHexString(buffer));
                status = queryErrorDriverStatus2(detectorIn, detectorOut);
            } else {
                status = parseStatus(buffer);
                if (status != DriverStatus.OK) {
                    logger.error("queryDriverStatus() puid: {} status: {}", puid, status.getStatus());
                    status = queryErrorDriverStatus2(detectorIn, detectorOut);
                } else {
                    status = DriverStatus.OK;
                }
            }
            return status;
        } catch (Exception e) {
            mErrorReason = ErrorReason.msgOf(e);
            logger.error("queryDriverStatus() ip -> {}, errorReason -> {}, exception : ", ip, mErrorReason, e);
            return DriverStatus.DISCONNECT;
        } finally {
            IoUtils.closeQuietly(detectorIn);
            IoUtils.closeQuietly(detectorOut);
            IoUtils.closeQuietly(detectorSocket);
        }
    }

    @Override
    protected byte[] getQueryCommand() {
        return DEL_EOT_Instructions.PRINTER_STATUS.data;
    }

    /**
     * Any of bits 4, 6 or 7 set in the first byte marks the printer OFFLINE; with none of them set
     * it is OK.
     */
    @Override
    protected DriverStatus parseStatus(byte[] buffer) {
        DriverStatus status = DriverStatus.OK;
        if (ByteUtil.isBitSet(buffer[0], 4) || ByteUtil.isBitSet(buffer[0], 6) || ByteUtil.isBitSet(buffer[0], 7)) {
            status = DriverStatus.OFFLINE;
        }
        LOG.debug("parseDriverStatus -> receive: {}", ByteUtil.toHexString(buffer));
        return status;
    }

    @Override
    protected Logger2 createLogger() {
        return LOG;
    }

    /**
     * Walks the instructions in declaration order and skips PRINTER_STATUS, so the order is
     * PRINTER_OFFLINE, PRINTER_FAULT, then PRINTER_PAPER; the first status whose bits match is
     * returned. A reply with no bytes ends the walk with DISCONNECT. If no instruction flags
     * anything, the result is also DISCONNECT, not OK.
     */
    private DriverStatus queryErrorDriverStatus2(InputStream detectorIn, OutputStream detectorOut) throws IOException {
        if (detectorIn == null || detectorOut == null) {
            logger.error("{} queryErrorDriverStatus() -> socket error ", puid);
            return DriverStatus.DISCONNECT;
        }

        for (DEL_EOT_Instructions detectorInstruction : DEL_EOT_Instructions.values()) {
            if(DEL_EOT_Instructions.PRINTER_STATUS == detectorInstruction){
                continue;
            }
            detectorOut.write(detectorInstruction.data);
            detectorOut.flush();
            byte[] buffer = new byte[4];
            int count = detectorIn.read(buffer, 0, 4);

            if (count <= 0) {
                logger.error("{} queryErrorDriverStatus() -> error -> instruction {} -> bytes {}",
                        puid, ByteUtil.toHexString(detectorInstruction.data), ByteUtil.toHexString(buffer));
                return DriverStatus.DISCONNECT;
            }
            logger.info("{} queryErrorDriverStatus() -> instruction {} -> bytes {}", puid, ByteUtil.toHexString(detectorInstruction.data), ByteUtil.toHexString(buffer));

            switch (detectorInstruction) {
                case PRINTER_PAPER:
                    // Counts as missing paper only when bits 6 and 7 are both set.
                    if (ByteUtil.isBitSet(buffer[0], 6) && ByteUtil.isBitSet(buffer[0], 7)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                case PRINTER_FAULT:
                    // Bits are checked in the order 3, 4, 6, 7, so a byte with both bit 3 and bit
                    // 4 set yields RECOVERABLE_ERROR, not CUT_ERROR.
                    if (ByteUtil.isBitSet(buffer[0], 3)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 4)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 6)) {
                        return DriverStatus.FATAL_ERROR;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 7)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    break;
                case PRINTER_OFFLINE:
                    if (ByteUtil.isBitSet(buffer[0], 3)) {
                        return DriverStatus.OPEN_BOX;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 6)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 7)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    break;
                default:
                    break;
            }
        }

        return DriverStatus.DISCONNECT;
    }

    /**
     * Each constant's data is the byte sequence written to the detector socket. Declaration order
     * matters because queryErrorDriverStatus2 iterates values() in that order.
     */
    public enum DEL_EOT_Instructions {
        PRINTER_STATUS(1, new byte[]{}),
        PRINTER_OFFLINE(2, new byte[]{}),
        PRINTER_FAULT(3, new byte[]{}),
        PRINTER_PAPER(4, new byte[]{});

        public final int index;
        public final byte[] data;

        DEL_EOT_Instructions(int index, byte[] data) {
            this.index = index;
            this.data = data;
        }
    }
}
