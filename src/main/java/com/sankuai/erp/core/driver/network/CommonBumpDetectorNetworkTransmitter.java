/*
 * Builds a print transmitter for devices that answer each status query with a single byte. Before
 * a job is sent, one query checks the printer's state. Only a suspect reply leads to
 * diagnoseStatus, which runs the remaining detector queries and maps their bits to a specific
 * DriverStatus. After the job is sent, waitForFeedback polls with the inherited feedback command.
 * A reply of 0 counts as success, and a "ready" reply keeps the poll going past the configured
 * feedback timeout.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 通用 detect 双向发送
 */

public class CommonBumpDetectorNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final Logger2 detectorLogger = LoggerFactory2.getLogger("CommonBumpDetectorNetworkTransmitter");


    public CommonBumpDetectorNetworkTransmitter(String puid, DriverContext driverContext,
                                                ChannelParamsProvider configProvider, JobQueue jobQueue,
                                                ByteArrayJobBuilder channel, DataSender lock, DriverApi callback,
                                                DriverConfigWrapper configWrapper) {
        super(puid, driverContext, configProvider, jobQueue, channel, lock, callback, configWrapper);
    }

    /**
     * Sends only the PRINTER_STATUS query and returns OK when no flagged bit is set. For example,
     * a reply of 0x00 returns OK after one round trip, with no diagnosis.
     */
    @Override
    public DriverStatus queryPrinterStatus(NetworkChannel channel, int readTimeout) throws Exception {
        DriverStatus status = DriverStatus.OK;
        byte[] response = new byte[1];
        int bytes = channel.transmitAndRead(CommonEscInstrutionSet.DetectorInstructions.PRINTER_STATUS.data, response);
        // A read that yields no byte means the device did not answer, so the result is DISCONNECT
        // and no diagnosis is tried.
        if (bytes <= 0) {
            detectorLogger.info("detectorDriver error -> receive size <= 0");
            status = DriverStatus.DISCONNECT;
        } else if (ByteUtil.isBitSet(response[0], 4) || ByteUtil.isBitSet(response[0], 6)
                || ByteUtil.isBitSet(response[0], 7)) {
            detectorLogger.info("detectorDriver error -> receive: {}", ByteUtil.toHexString(response));
            // Bits 4, 6 or 7 in the status byte only show that something is wrong. The more
            // specific cause comes from the follow-up queries on the same channel.
            status = diagnoseStatus(channel, readTimeout);
        }
        return status;
    }


    /**
     * Replaces the parent's poll so that a printer reporting itself ready is waited on for as long
     * as it stays ready. A read failure or a 0 reply ends the wait at once.
     */
    @Override
    public boolean waitForFeedback(NetworkChannel lock, int readTimeout) throws Exception {
        boolean result = false;
        boolean printerReady = false;
        // The timeout window is measured from this instant, and is never reset while the printer
        // reports ready.
        long queryFeedbackStart = TimeUtils.currentMillis();
        byte[] response = new byte[1];
        int bytes;

        // 打印机处于就绪状态时不受超时限制，继续等待反馈
        while(printerReady ||
                (TimeUtils.currentMillis() - queryFeedbackStart <= connectionParameter.getQueryFeedBackTimeout())) {
            response = new byte[1];
            bytes = lock.transmitAndRead(feedbackCommand, response);
            detectorLogger.info("{}: sendPrintFeedback(), feedback: {}", puid, ByteUtil.toHexString(feedbackCommand));
            // A failed read returns false even while the printer was last reported ready, so the
            // channel's read timeout ends an otherwise unbounded wait.
            if (bytes <= 0) {
                return result;
            }

            if (isFeedbackSuccess(response[0])) {
                result =  true;
                return result;
            }

            // Decides whether the next loop test skips the timeout. Once a reply is not "ready",
            // the total time since the start is checked again. After a long ready period, the loop
            // therefore exits right away.
            printerReady = isPrinterReady(response[0]);
        }
        detectorLogger.error("{}: queryFeedback() 读取状态超时", puid);
        return  result;
    }

    /**
     * Asks each detector query except PRINTER_STATUS in enum order and returns at the first reply
     * whose bits match a known fault. The queries run on the already connected channel, and a
     * missing reply at any step gives DISCONNECT.
     */
    DriverStatus diagnoseStatus(NetworkChannel channel, int readTimeout) throws Exception {
        byte[] response;
        int bytes;
        for (CommonEscInstrutionSet.DetectorInstructions i : CommonEscInstrutionSet.DetectorInstructions.values()) {
            if (CommonEscInstrutionSet.DetectorInstructions.PRINTER_STATUS == i) {
                continue;
            }

            response = new byte[1];
            bytes = channel.transmitAndRead(i.data, response);

            if (bytes <= 0) {
                detectorLogger.info("detectorDriverError error -> receive size <= 0");
                return DriverStatus.DISCONNECT;
            }

            detectorLogger.info("detectorDriverError error -> receive: {}", ByteUtil.toHexString(response));

            // Within each query the bit checks run in source order, so the first set bit wins. For
            // example, a PRINTER_FAULT reply with bits 4 and 6 both set gives CUT_ERROR, not
            // FATAL_ERROR.
            switch (i) {
                case PRINTER_OFFLINE:
                    if (ByteUtil.isBitSet(response[0], 3)) {
                        return DriverStatus.OPEN_BOX;
                    }
                    if (ByteUtil.isBitSet(response[0], 6)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    if (ByteUtil.isBitSet(response[0], 7)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    break;
                case PRINTER_FAULT:
                    if (ByteUtil.isBitSet(response[0], 3)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    if (ByteUtil.isBitSet(response[0], 4)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(response[0], 6)) {
                        return DriverStatus.FATAL_ERROR;
                    }
                    if (ByteUtil.isBitSet(response[0], 7)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    break;
                case PRINTER_PAPER:
                    if (ByteUtil.isBitSet(response[0], 6) && ByteUtil.isBitSet(response[0], 7)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                // Any detector query other than the three handled ones stops the diagnosis with
                // DISCONNECT.
                default:
                    return DriverStatus.DISCONNECT;
            }
        }

        // Reached when no follow-up reply explains the flagged status byte. That case is reported
        // as DISCONNECT, so a flagged status never ends as OK.
        return DriverStatus.DISCONNECT;
    }

    /**
     * 判断反馈字节是否表示打印机就绪
     */
    private boolean isPrinterReady(byte oneByteResult) {
        // Requires bits 2 and 5 set and bits 1 and 8 clear, as ByteUtil.isBitSet numbers them. A
        // 0 reply never gets here, because it is taken as success first.
        return !ByteUtil.isBitSet(oneByteResult, 1) && ByteUtil.isBitSet(oneByteResult, 2) &&
                ByteUtil.isBitSet(oneByteResult, 5) &&
                !ByteUtil.isBitSet(oneByteResult, 8);
    }
}
