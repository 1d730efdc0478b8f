/*
 * Checks a network printer's health and the outcome of a print job over a NetworkChannel. It sends
 * fixed query commands and interprets the bytes that come back. queryPrinterStatus and
 * waitForFeedback both poll readDetectorStatus, whose 4-byte reply parseStatus turns into a
 * DriverStatus and isTransmitSuccess3 reduces to OK or not OK. When the reply differs from the
 * expected pattern, the paper outlet is then polled through waitPaperCleared. Every loop is
 * bounded by the caller's readTimeout in milliseconds, measured from TimeUtils.currentMillis when
 * that loop starts.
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
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Arrays;

/**
 * 新北洋网络打印机打印传输任务实现
 */
class SNBCNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final String LOG_NAME = "SNBCNetworkTransmitter";
    private static final Logger2 LOG = LoggerFactory2.getLogger(LOG_NAME);

    /**
     * Query sent to read the 4-byte detector status; the reply is compared byte for byte with
     * EXPECTED_DETECT_STATUS and decoded by parseStatus.
     */
    private static byte[] QUERY_DETECT_CMD = new byte[]{0x1D, 0x61, 0x0F};
    private static byte[] EXPECTED_DETECT_STATUS = new byte[]{0x14, 0x00, 0x00, 0x0F};
    /**
     * Query whose reply has a byte 3, bit 7 that tells waitPaperCleared whether paper is still at
     * the outlet.
     */
    private static byte[] PAPER_STATUS_CMD = new byte[]{0x1B, 0x41};

    public SNBCNetworkTransmitter(String puid, DriverContext channel,
                                  ChannelParamsProvider channelParamsProvider,
                                  JobQueue jobQueue,
                                  ByteArrayJobBuilder jobBuilder,
                                  DataSender dataSender,
                                  DriverApi driverApi,
                                  DriverConfigWrapper driverConfig) {
        super(puid,
                channel,
                channelParamsProvider,
                jobQueue,
                jobBuilder,
                dataSender,
                driverApi,
                driverConfig);
    }

    /**
     * 根据新北洋打印机:
     * 1.获取突出传感器状态信息
     * 2.判断传感器状态信息
     * 3.传感器异常时，查询出纸传感器状态
     * 4.判断出纸传感器状态，是否存在没有清除的打印缓存
     * 5.最后判断传感器错误或者打印异常时，返回连接断开的异常状态
     *
     * @param networkChannel 网络连接实例
     * @return 打印机工作结果，异常结果见{@link DriverStatus}
     * @throws Exception 查询打印机结果发生异常时抛出；
     */
    @Override
    public DriverStatus queryPrinterStatus(NetworkChannel networkChannel, int readTimeout) throws Exception {
        // A reply equal to EXPECTED_DETECT_STATUS gives OK at once. Any other reply goes through
        // the wait steps below, including a failed or short read.
        byte[] status = readDetectorStatus(networkChannel);
        if (!Arrays.equals(status, EXPECTED_DETECT_STATUS)) {
            // 打印机工作异常
            // 判断是打印中，还是打印机硬件故障
            long s = TimeUtils.currentMillis();
            // Keeps polling while the decoded status is not OK. Once parseStatus reports OK,
            // control falls through to the paper check. If polling lasts longer than readTimeout,
            // the result is DISCONNECT.
            while (!isTransmitSuccess3(readDetectorStatus(networkChannel))) {
                // 正在打印
                LOG.debug("新北洋打印机{}: 设备处于错误状态 等待打印机恢复", puid);
                if (TimeUtils.currentMillis() - s > readTimeout) {
                    LOG.warn("新北洋打印机{}: 设备处于错误状态 等待打印机恢复 超时", puid);
                    return DriverStatus.DISCONNECT;
                }
                // 等待一段时间，避免太频繁做这些无用操作
                CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
            }
            // After the detector loop ends, the result depends only on the paper outlet: OK when
            // it empties in time, DISCONNECT on a failed read or a timeout, once the detector
            // status has recovered above.
            if (!waitPaperCleared(networkChannel, readTimeout)) {
                // 出纸口超时
                return DriverStatus.DISCONNECT;
            }
        }
        return DriverStatus.OK;
    }

    @Override
    public boolean waitForFeedback(NetworkChannel networkChannel, int readTimeout) throws Exception {
        long s = TimeUtils.currentMillis();
        // Polls with no pause between queries. While byte 2, bit 7 is set, the job counts as still
        // printing, and the first reply with that bit clear decides the result through
        // parseStatus.
        while (TimeUtils.currentMillis() - s <= readTimeout) {
            byte[] status = readDetectorStatus(networkChannel);
            // bit7为1，打印中
            if (status != null && ByteUtil.isBitSet(status[2], 7)) {
                LOG.debug("新北洋打印机{}: 正在打印", puid);
                continue;
            }
            // bit7为0，打印完成
            return isTransmitSuccess3(status);
        }
        LOG.warn("新北洋打印机{}: 读取打印结果超时", puid);
        return false;
    }

    /**
     * 读取突出传感器状态
     *
     * @throws Exception
     */
    private byte[] readDetectorStatus(NetworkChannel networkChannel) throws Exception {
        byte[] result = new byte[4];
        // The returned length feeds the log; null is returned if fewer than 4 bytes arrived.
        int len = networkChannel.transmitAndRead(QUERY_DETECT_CMD, result);
        LOG.info("transmitDetector() -> puid: {} result: {} ", puid, ByteUtil.toHexStringLimited(result, len));
        if (len < result.length) {
            return null;
        }
        return result;
    }

    /**
     * 循环读取打印机出纸口状态，直到出纸口为空，或超过readTimeout的最大时间
     *
     * @param networkChannel 网络连接
     * @return true，出纸口已检测不到用纸，可接受打印;
     * false，读取失败或超时
     * @throws Exception
     */
    private boolean waitPaperCleared(NetworkChannel networkChannel, int readTimeout) throws Exception {
        long s = TimeUtils.currentMillis();
        while (TimeUtils.currentMillis() - s <= readTimeout) {
            byte[] result = new byte[4];
            int len = networkChannel.transmitAndRead(PAPER_STATUS_CMD, result);
            // A read result of -1 ends the wait at once with false rather than retrying until
            // readTimeout.
            if (len == -1) {
                return false;
            }
            LOG.warn("新北洋打印机{}: 退出禁止打印状态 {} ", puid, ByteUtil.toHexString(result));
            // bit7为1，出张口有残留用纸，不可接受打印,应该立即停止传送用纸，将打印下来的用纸撕开 ***
            // bit7为0，出张口已检测不到用纸，可接受打印
            if (ByteUtil.isBitSet(result[3], 7)) {
                // 有纸
                continue;
            }
            // 出张口已检测不到用纸，可接受打印
            return true;
        }
        LOG.warn("新北洋打印机{}: 退出禁止打印状态超时", puid);
        return false;
    }

    /**
     * 判断状态信息
     *
     * @param status 突出传感器状态数据
     * @return 打印是否成功
     */
    private boolean isTransmitSuccess3(byte[] status) {
        // parseStatus always returns one of the DriverStatus constants, never null, so getStatus
        // is safe to call on its result.
        final DriverStatus driverStatus = parseStatus(status);
        LOG.info("isTransmitSuccess() detector puid: {}, status: {}", puid, driverStatus.getStatus());
        return DriverStatus.OK == driverStatus;
    }

    /**
     * 直接根据返回北洋打印机的状态字节判断结果
     *
     * @param result
     * @return
     */
    private DriverStatus parseStatus(byte[] result) {
        // Later checks overwrite earlier ones, so their order sets precedence. For example, byte 0
        // = 0x90 (bits 7 and 4) first sets OFFLINE, then RECOVERABLE_ERROR replaces it. Byte 0,
        // bit 6 yields OPEN_BOX and skips every later check. Byte 1, bit 4 yields CUT_ERROR and
        // skips the byte 1 bit 6/7 checks and the byte 2 check.
        DriverStatus status = DriverStatus.OK;
        if (result == null) {
            status = DriverStatus.DISCONNECT;
        } else {
            // byte[0]
            // bit4 离线：0:在线状态 1:离线状态 ***
            if (ByteUtil.isBitSet(result[0], 4)) {
                status = DriverStatus.OFFLINE;
            }
            // 0:钱箱关闭 1:钱箱开
            if (ByteUtil.isBitSet(result[0], 6)) {
                status = DriverStatus.OPEN_BOX;
            } else {
                // 无法执行命令状态（bit7 = 0正常，bit7 = 1故障自动恢复）
                if (ByteUtil.isBitSet(result[0], 7)) {
                    status = DriverStatus.RECOVERABLE_ERROR;
                }

                // byte[1]
                // bit4 强制离线检测 1：进入强制离线状态 0：解除强制离线状态
                if (ByteUtil.isBitSet(result[1], 4)) {
                    status = DriverStatus.CUT_ERROR;
                } else {
                    // bit6 0：可恢复，1：不可恢复 ***
                    if (ByteUtil.isBitSet(result[1], 6)) {
                        status = DriverStatus.RECOVERABLE_ERROR;
                    }
                    // bit7 0：可恢复，1：不可恢复 ***
                    if (ByteUtil.isBitSet(result[1], 7)) {
                        status = DriverStatus.RECOVERABLE_ERROR;
                    }

                    // byte[2]
                    // bit3,bit4同时为1：缺纸
                    if (ByteUtil.isBitSet(result[2], 3) && ByteUtil.isBitSet(result[2], 4)) {
                        status = DriverStatus.MISS_PAPER;
                    }
                }
            }
        }
        return status;
    }
}
