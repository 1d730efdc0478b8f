/*
 * Maintains two TCP connections to one network printer: a data socket on the print port and a
 * monitor socket on the detector port. connect opens the data socket, then the monitor socket,
 * then queries status over the monitor socket. Every status read goes through notifyStatus to the
 * listener that NetworkTransmitter installs, so readings taken during a job feed that job's retry
 * and motor flags. The data socket is also used for small probes and for draining leftover bytes
 * before a job. closeStreams and release tear down both sockets.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.InnerDriverStatus;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.parser.instruction.StatusQueryInstruction;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DriverStatusParser;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.LoggerFactory2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DualSocketChannel extends DetectorNetworkChannel {
    private static final com.sankuai.print.log.Logger2 logger6 = LoggerFactory2.getLogger("MTPrtNetworkChannel");
    private static final int maxReadRounds = 1;
    private static final int readThrowAwayTimeout = 200;
    private static final int defaultTimeout = 15000;
    protected Socket monitorSocket;
    protected InputStream monitorInput;
    protected OutputStream monitorOutput;
    protected final FlowControlParameter flowControlParameter;
    private NetworkTransmitter.StatusListener statusListener;

    /**
     * Package-private; the only construction shown is NetworkDriver.createConnectionHandler, which
     * passes the driver's primary flow-control settings.
     */
    DualSocketChannel(String puid, ConnectionParameter connectionParameter, FlowControlParameter flowControlParameter) {
        super(puid, connectionParameter);
        this.flowControlParameter = flowControlParameter;
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback connectCallback) {
        // Order matters: any exception from either socket open skips the status query, and the
        // callback reports false with mErrorReason set from the exception.
        try {
            this.connectDataSocket();
            this.openMonitorSocket();
            // The callback result is true only when the monitor-socket status query parses as OK,
            // not merely when both sockets opened.
            connectCallback.onConnectResult(this.checkStatus() == DriverStatus.OK);
        } catch (Exception e) {
            this.mErrorReason = ErrorReason.msgOf(e);
            logger.error("connect()->open socket", e);
            connectCallback.onConnectResult(false);
        }
    }

    /**
     * Returns DISCONNECT without sending anything when the monitor socket or its streams are not
     * usable; checkMonitorSocket signals that by throwing.
     */
    private DriverStatus readDriverStatus() {
        try {
            checkMonitorSocket();
        } catch (Exception e) {
            logger.error("queryDriverStatus()-> checkSocketStatus ->状态异常", e);
            return DriverStatus.DISCONNECT;
        }
        DriverStatus driverStatus;
        try {
            monitorOutput.write(new StatusQueryInstruction().getCommand());
            monitorOutput.flush();
            // The reply is read into a fixed 4-byte buffer; a short read leaves the trailing bytes
            // zero, and the parser still sees all four.
            byte[] buf = new byte[4];
            int resultLength = monitorInput.read(buf, 0, 4);
            // A non-positive count (end of stream) is treated as a lost connection; a read timeout
            // instead throws and lands in the catch below, which also yields DISCONNECT.
            if (resultLength <= 0) {
                driverStatus = DriverStatus.DISCONNECT;
                logger.error("{} queryDriverStatus() -> error -> bytes {}", puid, ByteUtil.toHexString(buf));
            } else {
                driverStatus = DriverStatusParser.parseDriverStatusBasic(buf);
                // Bit 2 of the second reply byte is reported as MOTO_WORKING on its own,
                // separately from the basic status returned to the caller.
                if (ByteUtil.isBitSet(buf[1], 2)) {
                    notifyStatus(InnerDriverStatus.MOTO_WORKING);
                }
                if (driverStatus != DriverStatus.OK) {
                    logger.error("queryDriverStatus() puid: {} status: {} receive : {}", puid, driverStatus.getStatus(), ByteUtil.toHexString(buf));
                } else {
                    driverStatus = DriverStatus.OK;
                }
            }
        } catch (Exception e) {
            this.mErrorReason = ErrorReason.msgOf(e);
            driverStatus = DriverStatus.DISCONNECT;
            logger.error("onConnect() ip -> {}, errorReason -> {}, exception : ", ip, this.mErrorReason, e);
        }
        return driverStatus;
    }

    @Override
    public DriverStatus checkStatus() {
        // Besides returning the status, this forwards its InnerDriverStatus form to the listener,
        // so a MISS_PAPER reading during a job marks that job for retry in NetworkTransmitter.
        DriverStatus status = readDriverStatus();
        notifyStatus(InnerDriverStatus.fromStatus(status.getCode()));
        return status;
    }

    /**
     * Connects to the detector port from ConnectionParameter, not to the data port held in port,
     * and uses the same connect timeout as the data socket.
     */
    public void openMonitorSocket() throws Exception {
        if (!this.isParamValid2()) {
            throw new Exception("端口信息异常");
        }
        this.monitorSocket = SocketFactory.createSocket();
        this.monitorSocket.connect(new InetSocketAddress(this.ip, this.connectionParameter.getDetectorPort()), this.connectionParameter.getConnectTimeout());
        this.monitorSocket.setTcpNoDelay(true);
        this.monitorSocket.setKeepAlive(true);
        this.monitorInput = this.monitorSocket.getInputStream();
        this.monitorOutput = this.monitorSocket.getOutputStream();
        // The read timeout is set after the streams are taken, and it bounds the status reply read
        // in readDriverStatus.
        this.monitorSocket.setSoTimeout(this.connectionParameter.getMonitorReadTimeout());
    }

    @Override
    public void connectDataSocket(int connectTimeout) throws Exception {
        if (!this.isParamValid2()) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        this.dataSocket = SocketFactory.createSocket();
        this.dataSocket.connect(new InetSocketAddress(this.ip, this.port), connectTimeout);
        this.dataSocket.setKeepAlive(true);
        this.dataSocket.setTcpNoDelay(true);
        this.dataInput = this.dataSocket.getInputStream();
        this.dataOutput = this.dataSocket.getOutputStream();
    }

    void connectDataSocket() throws Exception {
        this.connectDataSocket(this.connectionParameter.getConnectTimeout());
    }

    void closeDataSocket() {
        // Calls the base closeStreams directly, because this class's own closeStreams override
        // would also close the monitor socket.
        super.closeStreams();
    }

    /**
     * Besides checking state, this sends a status instruction on the data socket and needs at
     * least one reply byte within the transmit read timeout. As a side effect it leaves the data
     * socket's read timeout set to that value.
     */
    public void checkDataSocket() throws Exception {
        if (!CommonUtils.isSocketOpen(this.dataSocket)) {
            throw new Exception("checkDataSocketStatus() -> mSocket 未打开 或 已关闭");
        } else if (this.dataOutput == null) {
            throw new Exception("checkDataSocketStatus() -> 输出缓存区异常");
        } else if (this.dataInput == null) {
            throw new Exception("checkDataSocketStatus() -> 输入缓存区异常");
        } else {
            this.setReadTimeout(this.flowControlParameter.getTransmitReadTimeout());
            int resultSize = 1;
            byte[] result = new byte[resultSize];
            int readSize = this.transmitAndRead(CommonEscInstrutionSet.DetectorInstructions.PRINTER_STATUS.data, result);
            if (readSize <= 0) {
                throw new Exception("checkDataSocketStatus() -> 打印机断链");
            }
        }
    }

    public void checkMonitorSocket() throws Exception {
        if (!CommonUtils.isSocketOpen(this.monitorSocket)) {
            throw new Exception("checkMonitorSocketStatus() -> mMonitorSocket 未打开 或 已关闭");
        } else if (this.monitorOutput == null) {
            throw new Exception("checkMonitorSocketStatus() -> 输出缓存区异常");
        } else if (this.monitorInput == null) {
            throw new Exception("checkMonitorSocketStatus() -> 输入缓存区异常");
        }
    }

    /**
     * Discards stale bytes on the data socket before a job, reading 4 bytes at a time with a 200
     * ms read timeout. For example, pending replies of 4 + 4 + 2 bytes cost three reads: two full
     * reads that are not counted, then a partial read that breaks. A timeout or end of stream ends
     * the single counted round.
     */
    public void drainDataSocket() throws Exception {
        this.setReadTimeout(200);
        for (int i = 0; i < 1; ++i) {
            byte[] buf = new byte[4];
            int resultLength;
            try {
                resultLength = this.dataInput.read(buf, 0, buf.length);
            } catch (Exception e) {
                resultLength = 0;
                logger.error("readAllDriverDataThrowAway error");
            }
            if (resultLength != buf.length) {
                if (resultLength > 0) {
                    break;
                }
            } else {
                // a full buffer means more data may be pending, so this round is not counted
                --i;
            }
        }
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // Only network-discovered puids, or private-protocol puids with one segment, use the
        // discovery record; every other case, and a missing record, falls back to the base lookup.
        if (DriverType.NSD_DRIVER == PuidUtils.getDriverType(this.puid) || PuidUtils.isPrivateProtoOneSegment(this.puid)) {
            NsdPrintInfo printInfo = NsdPrinterManager.getPrintInfo(this.puid);
            if (printInfo != null) {
                DriverHardWareInfo info = new DriverHardWareInfo();
                // The puid field is filled with the discovered printer's IP, while the MAC lookup
                // uses this channel's current ip.
                info.setPuid(printInfo.getIp());
                info.setMac(NetworkUtils.queryHostInfo(this.ip));
                DriverModel model = printInfo.getDriverModel();
                // Without a model, the info is returned with only puid and MAC set.
                if (model == null) {
                    return info;
                }
                info.setModelId(model.getModel());
                DriverBrand brand = model.getBrand();
                if (brand != null) {
                    info.setBrandName(brand.getBrand());
                    info.setCustomBrandName(brand.getBrand());
                }
                return info;
            }
        }
        return super.queryDriverHardWareInfo();
    }

    /**
     * The fields keep their closed objects rather than being set to null, so later checks must
     * rely on the socket's open state.
     */
    void closeMonitorSocket() {
        IoUtils.closeQuietly(this.monitorSocket);
        IoUtils.closeQuietly(this.monitorOutput);
        IoUtils.closeQuietly(this.monitorInput);
    }

    /**
     * Closes, waits 200 ms, then opens again; the reopen can throw exactly as openMonitorSocket
     * does, leaving the monitor socket closed.
     */
    public void reconnectMonitorSocket() throws Exception {
        this.closeMonitorSocket();
        CommonUtils.quietSleep(200L);
        this.openMonitorSocket();
    }

    public void reconnectDataSocket() throws Exception {
        this.closeDataSocket();
        CommonUtils.quietSleep(200L);
        this.connectDataSocket();
    }

    /**
     * Replaces any earlier listener; with none set, notifyStatus does nothing.
     */
    public void setStatusListener(NetworkTransmitter.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void notifyStatus(InnerDriverStatus status) {
        if (this.statusListener != null) {
            this.statusListener.onStatusChange(puid, status);
        }
    }

    @Override
    public void closeStreams() {
        closeMonitorSocket();
        closeDataSocket();
    }

    @Override
    public synchronized void release() {
        closeStreams();
    }

    @Override
    protected com.sankuai.print.log.Logger2 createLogger() {
        return logger6;
    }
}
