/*
 * Base for byte channels that talk to a printer. Subclasses supply the write, read and byte-count
 * primitives, and this class builds status detection on top of them. queryStatus sends a status
 * request and reads one reply byte; when the fault bit is set it calls queryFaultStatus, which may
 * send two more requests. monitor uses the driver config to choose between the subclass's quick
 * and full status queries, and readDataThrowAway2 drains pending input.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.driver.networkV2.BaseNetworkDriver;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public abstract class AbstractChannel implements BaseNetworkDriver {

    protected final String identifier;
    protected final ConnectionParameter connectionParameter;
    protected final boolean ready;
    protected final Logger2 logger;
    /**
     * 驱动配置/驱动特殊配置
     */
    protected final DriverConfigWrapper driverConfigWrapper;
    public ErrorReason errorReason;
    protected DriverHardWareInfo hardWareInfo;

    private static final int READ_TIMEOUT_MS = 100;

    private static final int MAX_READ_ATTEMPTS = 2;

    /**
     * getLogger and isReady run here before any subclass constructor body, so overrides must not
     * depend on subclass fields. ready keeps the value from this single call.
     */
    public AbstractChannel(String identifier, ConnectionParameter connectionParameter, DriverConfigWrapper driverConfigWrapper) {
        if (getLogger() == null) {
            this.logger = LoggerFactory2.getLogger("AbstractChannelV2");
        } else {
            this.logger = getLogger();
        }
        this.identifier = identifier;
        this.connectionParameter = connectionParameter;
        this.ready = isReady();
        this.driverConfigWrapper = driverConfigWrapper;
    }

    /**
     * 通道是否准备好可以进行后续的操作<br/>
     * 比如说是否打开成功
     *
     * @return true 准备好了
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * 写入数据到驱动
     *
     * @param data    字节数组
     * @param timeout 超时时间
     * @throws Exception 异常
     */
    public abstract void writeBytes(byte[] data, int timeout) throws Exception;

    public abstract void writeBytesRange(byte[] data, int start, int length) throws Exception;

    @Override
    public DriverStatus monitor() {
        // The quick query is used only when a config exists and prevent-throw is off. A null
        // config, or prevent-throw on, selects the full query.
        return driverConfigWrapper != null
                && !driverConfigWrapper.isEnablePreventThrow()
                ? queryStatusQuick() : queryStatusFull();
    }

    /**
     * Discards pending input for at most two rounds. Each round allocates a buffer sized to the
     * bytes currently available and reads into it. Read failures are only logged, but a failure
     * from getAvailableBytes propagates to the caller.
     */
    public void readDataThrowAway2() throws Exception {
        int availableBytes = getAvailableBytes();
        for (int i = 0; availableBytes > 0 && i < MAX_READ_ATTEMPTS; i++, availableBytes = getAvailableBytes()) {
            byte[] buffer = new byte[availableBytes];
            try {
                readBytes(buffer, 0, buffer.length, READ_TIMEOUT_MS);
            } catch (Exception e) {
                logger.error("readDataThrowAway() -> ", e);
            }
        }
    }

    public abstract DriverStatus queryStatusQuick();

    public abstract DriverStatus queryStatusFull();

    @Override
    public ErrorReason queryErrorReason() {
        return errorReason;
    }

    protected abstract int getAvailableBytes() throws Exception;

    /**
     * 读取数据，无连续性约束
     *
     * @param buffer      缓存区
     * @param offset      偏移量
     * @param length      读取长度，可能小于缓冲区长度
     * @param readTimeout 超时时间
     * @return 读取的实际长度
     * @throws Exception 异常
     */
    protected abstract int readBytes(byte[] buffer, int offset, int length, int readTimeout) throws Exception;

    /**
     * 读取数据，有连续性约束
     *
     * @param command     指令/报文
     * @param buffer      缓冲区
     * @param waitTime    等待时间，发送之后多久后开始读取
     * @param readTimeout 读取超时时间
     * @return 读取的是否为缓存区的长度
     * @throws Exception 异常
     */
    protected abstract int readBytesInto(byte[] command, byte[] buffer, int waitTime, int readTimeout) throws Exception;

    public DriverStatus queryStatus(int readTimeout) throws Exception {
        DriverStatus driverStatus = DriverStatus.OK;
        byte[] buffer = new byte[1];
        // The connect timeout is passed as the wait between sending the request and starting to
        // read.
        int bytes = readBytesInto(CommonEscInstrutionSet.DetectorInstructions.PRINTER_OFFLINE.data, buffer,
                connectionParameter.getConnectTimeout(), readTimeout);
        // No reply gives DISCONNECT. Bit 3 gives OPEN_BOX, but bit 6 then overrides it with
        // MISS_PAPER, and otherwise bit 7 replaces it with the fault result. For example, a byte
        // with bits 3 and 6 set yields MISS_PAPER.
        if (bytes <= 0) {
            driverStatus = DriverStatus.DISCONNECT;
        } else {
            if (ByteUtil.isBitSet(buffer[0], 3)) {
                driverStatus = DriverStatus.OPEN_BOX;
            }
            if (ByteUtil.isBitSet(buffer[0], 6)) {
                driverStatus = DriverStatus.MISS_PAPER;
            } else if (ByteUtil.isBitSet(buffer[0], 7)) {
                driverStatus = queryFaultStatus(readTimeout);
            }
        }
        return driverStatus;
    }

    /**
     * Starts from FATAL_ERROR and keeps that result when either reply is missing or no specific
     * cause is found.
     */
    protected DriverStatus queryFaultStatus(int readTimeout) throws Exception {
        DriverStatus driverStatus = DriverStatus.FATAL_ERROR;
        byte[] buffer = new byte[1];
        int bytes = readBytesInto(CommonEscInstrutionSet.DetectorInstructions.PRINTER_FAULT.data, buffer,
                connectionParameter.getConnectTimeout(), readTimeout);
        if (bytes <= 0) {
            return driverStatus;
        }

        // Bit 4 of the fault reply means a cut error; the paper sensor is queried only when that
        // bit is clear.
        if (ByteUtil.isBitSet(buffer[0], 4)) {
            driverStatus = DriverStatus.CUT_ERROR;
        } else {
            buffer = new byte[1];
            bytes = readBytesInto(CommonEscInstrutionSet.DetectorInstructions.PRINTER_PAPER.data, buffer,
                    connectionParameter.getConnectTimeout(), readTimeout);
            if (bytes <= 0) {
                return driverStatus;
            }

            // Any of bits 3, 4, 6 or 7 in the paper reply reports missing paper. A reply with none
            // of them leaves FATAL_ERROR.
            if (ByteUtil.isBitSet(buffer[0], 3)
                    || ByteUtil.isBitSet(buffer[0], 4)
                    || ByteUtil.isBitSet(buffer[0], 6)
                    || ByteUtil.isBitSet(buffer[0], 7)) {
                driverStatus = DriverStatus.MISS_PAPER;
            }
        }

        return driverStatus;
    }

    @Override
    public void release2() {

    }

    /**
     * Default logger. The constructor uses an override's result and falls back to this name only
     * when the override returns null.
     */
    protected Logger2 getLogger() {
        return LoggerFactory2.getLogger("AbstractChannelV2");
    }


}
