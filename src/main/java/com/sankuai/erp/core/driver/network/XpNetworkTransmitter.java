/*
 * Transmitter variant that reads printer state in two ways. queryPrinterStatus sends each detector
 * instruction and decodes a one-byte reply. waitForFeedback repeatedly sends puidCommand and reads
 * a four-byte reply until byte 2 bit 7 clears, then decodes that reply with parseDriverStatus and
 * treats only OK as success. waitForPrintPermission polls statusCommand the same way and waits for
 * byte 3 bit 7 to clear.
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

class XpNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final String transmitterName = "SPNetworkTransmitter";
    private static final Logger2 log = LoggerFactory2.getLogger("XPNetworkTransmitter");

    /**
     * Raw command bytes written to the channel exactly as they appear.
     */
    private static byte[] puidCommand = new byte[]{0x1d, 0x61, (byte) 0x0f};
    private static byte[] queryCommand = new byte[]{0x14, 0x00, 0, 0x0F};
    private static byte[] statusCommand = new byte[]{0x1b, 0x41};

    XpNetworkTransmitter(String puid, DriverContext driverContext, ChannelParamsProvider configProvider, JobQueue jobQueue, ByteArrayJobBuilder deviceDriver, DataSender connectionHandler, DriverApi driverApi, DriverConfigWrapper configWrapper) {
        super(puid, driverContext, configProvider, jobQueue, deviceDriver, connectionHandler, driverApi, configWrapper);
    }

    /**
     * 查询打印机状态
     */
    @Override
    public DriverStatus queryPrinterStatus(NetworkChannel channel, int monitorReadTimeout) throws Exception {
        // Some bits return at once (MISS_PAPER, CUT_ERROR). Others only record FATAL_ERROR and let
        // the scan go on. For example, an offline reply of 0x80 records FATAL_ERROR, and a
        // following paper reply of 0x40 still returns MISS_PAPER. A recorded FATAL_ERROR is
        // returned only after the loop ends.
        DriverStatus status = DriverStatus.OK;
        for (CommonEscInstrutionSet.DetectorInstructions instructions : CommonEscInstrutionSet.DetectorInstructions.values()) {
            byte[] array = new byte[1];
            int size = channel.transmitAndRead(instructions.data, array);
            if (size > 0) {
                switch (instructions) {
                    case PRINTER_OFFLINE:
                        if (ByteUtil.isBitSet(array[0], 6)) {
                            return DriverStatus.MISS_PAPER;
                        } else if (ByteUtil.isBitSet(array[0], 7)) {
                            status = DriverStatus.FATAL_ERROR;
                        }
                        break;
                    case PRINTER_PAPER:
                        // Either bit is enough here, unlike BumpDetectorNetworkTransmitter, which
                        // needs both.
                        if (ByteUtil.isBitSet(array[0], 6)
                                || ByteUtil.isBitSet(array[0], 7)) { //缺纸
                            return DriverStatus.MISS_PAPER;
                        }
                        break;
                    case PRINTER_FAULT:
                        if (ByteUtil.isBitSet(array[0], 4)) { //切刀出错
                            return DriverStatus.CUT_ERROR;
                        } else if (ByteUtil.isBitSet(array[0], 6)) {
                            status = DriverStatus.FATAL_ERROR;
                        }
                        break;
                    case PRINTER_STATUS:
                        if (ByteUtil.isBitSet(array[0], 4)) {
                            status = DriverStatus.FATAL_ERROR;
                        }
                        break;
                    default:
                        // An instruction without its own case ends the scan and returns whatever
                        // status has been recorded so far.
                        return status;
                }
            }else {
                // An empty reply overwrites any FATAL_ERROR already recorded with DISCONNECT and
                // stops the scan.
                status = DriverStatus.DISCONNECT;
                break;
            }
        }
        return status;
    }

    /**
     * 等待判定任务执行结果
     */
    @Override
    public boolean waitForFeedback(NetworkChannel channel, int readTimeout) throws Exception {
        long startTime = TimeUtils.currentMillis();

        // Polls while elapsed time is no more than readTimeout, with no pause between queries.
        // Each pass sends a fresh query.
        while ((TimeUtils.currentMillis() - startTime) <= readTimeout) {

            byte[] resultBytes = readPuidResult(channel);
            if (resultBytes == null) {
                log.warn("芯烨打印机{}: 读取打印结果失败", puid);
                return false;
            }

            // While bit 7 of byte 2 is set the job is still in progress and polling goes on. Once
            // it clears, the same reply decides success.
            if (!ByteUtil.isBitSet(resultBytes[2], 7)) {

                return isTransmitSuccess2(resultBytes);
            }
            log.debug("芯烨打印机{}: 正在打印", puid);
        }
        log.warn("芯烨打印机{}: 读取打印结果超时", puid);
        return false;
    }

    /**
     * 等待可以打印
     */
    private boolean waitForPrintPermission(NetworkChannel channel, int readTimeout) throws Exception {
        // A length of -1 ends the wait at once with false. A shorter read goes on to the bit test,
        // and polling continues until byte 3 bit 7 is clear or the time runs out.
        boolean result = false;

        long startTime = TimeUtils.currentMillis();
        while ((TimeUtils.currentMillis() - startTime) <= readTimeout) {
            byte[] data = new byte[4];
            int length = channel.transmitAndRead(statusCommand, data);

            if (length == -1) {
                result = false;
                return result;
            }

            log.info("芯烨打印机{}: 退出禁止打印状态{}", puid, ByteUtil.toHexString(data));

            if (!ByteUtil.isBitSet(data[3], 7)) {
                result = true;
                return result;
            }
        }
        log.warn("芯烨打印机{}: 退出禁止打印状态超时", puid);
        return false;
    }

    private byte[] readPuidResult(NetworkChannel channel) throws Exception {
        // The buffer always has four bytes and starts zero-filled. Only the bytes actually read
        // are logged, but the whole buffer is returned when anything was read; otherwise null.
        byte[] read = new byte[4];
        int length = channel.transmitAndRead(puidCommand, read);
        log.info("transmitDetector() -> puid -> {} result -> {}", puid, ByteUtil.toHexStringLimited(read, length));
        if (length <= 0) {
            return null;
        }
        return read;
    }

    private boolean isTransmitSuccess2(byte[] result) {
        DriverStatus status = parseDriverStatus(result);
        log.info("isTransmitSuccess() detector puid: {}, status: {}", puid, status.getStatus());

        // Any decoded status other than OK counts as a failed job.
        return DriverStatus.OK == status;
    }

    /**
     * Byte 0 bit 4 sets OFFLINE first, and any later match overwrites it. Byte 0 bit 6, byte 0 bit
     * 7 and byte 1 bit 4 are tested as a chain. If none of those matches, the remaining checks run
     * in order and the last match wins. Example: {0x10, 0xC0, 0x06, x} goes OFFLINE, then
     * RECOVERABLE_ERROR, then FATAL_ERROR, and ends as MISS_PAPER through byte 2 bits 1 and 2.
     */
    private DriverStatus parseDriverStatus(byte[] status) {
        DriverStatus driverStatus = DriverStatus.OK;

        if (ByteUtil.isBitSet(status[0], 4)) {
            driverStatus = DriverStatus.OFFLINE;
        }

        if (ByteUtil.isBitSet(status[0], 6)) {
            driverStatus = DriverStatus.OPEN_BOX;
        } else if (ByteUtil.isBitSet(status[0], 7)) {
            driverStatus = DriverStatus.MISS_PAPER;
        } else if (ByteUtil.isBitSet(status[1], 4)) {
            driverStatus = DriverStatus.CUT_ERROR;
        } else {
            if (ByteUtil.isBitSet(status[1], 6)) {
                driverStatus = DriverStatus.RECOVERABLE_ERROR;
            }

            if (ByteUtil.isBitSet(status[1], 7)) {
                driverStatus = DriverStatus.FATAL_ERROR;
            }

            if (ByteUtil.isBitSet(status[2], 1) && ByteUtil.isBitSet(status[2], 2)) {
                driverStatus = DriverStatus.MISS_PAPER;
            }

            if (ByteUtil.isBitSet(status[2], 3) && ByteUtil.isBitSet(status[2], 4)) {
                driverStatus = DriverStatus.MISS_PAPER;
            }
        }

        return driverStatus;
    }
}
