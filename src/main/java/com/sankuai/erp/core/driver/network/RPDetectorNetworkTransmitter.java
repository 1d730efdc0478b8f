/*
 * Adds a second feedback protocol to the detector transmitter, chosen by the version that
 * checkVersion2 detects. While version is VERSION_DEFAULT, feedback and status queries defer to
 * the superclass and to the channel's checkStatus. Once checkVersion2 finds VERSION_V1,
 * waitForFeedback polls one status byte until printing ends, and queryV1Status walks a series of
 * detector instructions. version is volatile, so a value written by checkVersion2 is visible to
 * readers on other threads.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

class RPDetectorNetworkTransmitter extends DetectorNetworkTransmitter {


    private static final Logger2 LOG = LoggerFactory2.getLogger(RPDetectorNetworkTransmitter.class.getSimpleName());
    /**
     * The only feedback byte that isFeedbackSuccess accepts; any other value counts as failure.
     */
    private static final byte   DETECTOR_ESC_BYTE = 0x60;
    private static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * ESC @, the ESC/POS initialize command, sent after a version query times out.
     */
    private static final byte[] RESET_COMMAND = new byte[] {0x1b, 0x40};

    /**
     * Starts as VERSION_DEFAULT, so every path uses the superclass behaviour until checkVersion2
     * runs.
     */
    private volatile  Version   version = Version.VERSION_DEFAULT;

    private static final byte[] VERSION_QUERY = new byte[0];
    /**
     * A version reply longer than this many bytes selects VERSION_V1.
     */
    private static final int VERSION_CHECK_THRESHOLD = 10;

    /**
     * Instantiates a new Detector network transmitter.
     *
     */
    RPDetectorNetworkTransmitter(String puid,
                                 DriverContext mContext,
                                 ChannelParamsProvider mChannelParamsProvider,
                                 JobQueue mSendJobQueue,
                                 ByteArrayJobBuilder mJobBuilder,
                                 DataSender mDataSender,
                                 DriverApi mDriverApi,
                                 DriverConfigWrapper driverConfigWrapper
                                 ) {
        super(puid, mContext, mChannelParamsProvider, mSendJobQueue, mJobBuilder,mDataSender, mDriverApi, driverConfigWrapper);
    }

    /**
     * In V1 mode bufferSize serves as a time budget in milliseconds. The loop polls one status
     * byte, and as soon as bit 6 (printing) clears, the result is whether queryV1Status reports
     * OK. If the budget runs out while the printer is still printing, it logs and returns false.
     * The V1 path casts the channel to RPNetworkChannel, so the channel must be one.
     */
    @Override
    public boolean waitForFeedback(NetworkChannel channel, int bufferSize) throws Exception {
        boolean feedBackSuccess = false;
        if (version == Version.VERSION_V1) {
            long startTime = TimeUtils.currentMillis();
            // 轮询打印状态，直到打印结束或超时
            while (TimeUtils.currentMillis() - startTime <= bufferSize) {
                byte[] buffer = new byte[1];
                int count = channel.transmitAndRead(EMPTY_BYTES, buffer);
                LOG.info("transmitDetector() -> puid: {} result: {} ", puid, ByteUtil.toHexStringLimited(buffer, count));
                // 第6bit为1表示正在打印
                if (!ByteUtil.isBitSet(buffer[0], 6)) {
                    return queryV1Status((RPNetworkChannel) channel) == DriverStatus.OK;
                }
                LOG.debug("容大打印机{}: 正在打印", puid);
            }
            LOG.error("{}: queryFeedback() 读取状态超时", puid);
        } else {
             feedBackSuccess = super.waitForFeedback(channel, bufferSize);
        }
        return feedBackSuccess;
    }

    @Override
    public DriverStatus queryPrinterStatus(NetworkChannel channel, int connectTimeout) throws Exception {
        if (version == Version.VERSION_V1) {
            return queryV1Status(channel);
        }
        return channel.checkStatus();
    }

    @Override
    boolean isFeedbackSuccess(byte feedbackCode) {
        return feedbackCode == DETECTOR_ESC_BYTE;
    }

    /**
     * Sends each detector instruction in that enum's order and reads one reply byte per
     * instruction; an empty reply gives DISCONNECT. The first error bit found decides the status,
     * and the PRINTER_STATUS reply is ignored. OK comes back only after every instruction passes.
     * Here either bit 6 or bit 7 alone means missing paper.
     */
    private DriverStatus queryV1Status(NetworkChannel channel) throws Exception {
        for (CommonEscInstrutionSet.DetectorInstructions detectorInstruction : CommonEscInstrutionSet.DetectorInstructions.values()) {
            byte[] buffer = new byte[1];
            int count = channel.transmitAndRead(detectorInstruction.data, buffer);
            if (count <= 0) {
                return DriverStatus.DISCONNECT;
            }
            switch (detectorInstruction) {
                case PRINTER_PAPER:
                    if (ByteUtil.isBitSet(buffer[0], 6) || ByteUtil.isBitSet(buffer[0], 7)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                case PRINTER_FAULT:
                    if (ByteUtil.isBitSet(buffer[0], 4)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 6)) {
                        return DriverStatus.FATAL_ERROR;
                    }
                    break;
                case PRINTER_OFFLINE:
                    if (ByteUtil.isBitSet(buffer[0], 3)) {
                        return DriverStatus.OPEN_BOX;
                    }
                    if (ByteUtil.isBitSet(buffer[0], 7)) {
                        return DriverStatus.FATAL_ERROR;
                    }
                    break;
                case PRINTER_STATUS:
                    break;
                default:
                    return DriverStatus.OK;
            }
        }
        return DriverStatus.OK;
    }

    /**
     * Connects the data socket, sends VERSION_QUERY and reads into the caller's buffer; 11 or more
     * bytes mean VERSION_V1, and anything else means VERSION_DEFAULT. For example, a 12-byte reply
     * selects V1 and a 10-byte reply does not. A read timeout, found by matching its message
     * without regard to case, is followed by sending RESET_COMMAND, and any exception leaves
     * VERSION_DEFAULT. The streams are closed in every case, and the result is both stored and
     * returned.
     */
    Version checkVersion2(NetworkChannel channel, byte[] buffer)  {
        try {
            channel.connectDataSocket(connectionParameter.getConnectTimeout());
            channel.setReadTimeout(connectionParameter.getMonitorReadTimeout());
            int count = channel.transmitAndRead(VERSION_QUERY, buffer);
            if (count > VERSION_CHECK_THRESHOLD) {
                version= Version.VERSION_V1;
            } else {
                version = Version.VERSION_DEFAULT;
            }
        } catch (Exception e) {
            String message = e.getMessage();
            if (!PrinterTextUtils.isEmpty(message) && message.toUpperCase().contains("READ TIMED OUT")) {
                try {
                    channel.transmit3(RESET_COMMAND);
                } catch (Exception e1) {
                    LOG.error("checkVersion() ->  ", e);
                }
            }
            version = Version.VERSION_DEFAULT;
        } finally {
            channel.closeStreams();
        }
        return version;
    }

    /**
     * Labels for the detected protocol; each carries a version and a date string, exposed through
     * the getters.
     */
    enum Version {
        VERSION_DEFAULT("", "unknow"),
        VERSION_V1("", "");

        String version;
        String date;

        Version(String version, String date) {
            this.version = version;
            this.date = date;
        }

        public String getVersion() {
            return version;
        }

        public String getDate() {
            return date;
        }
    }
}
