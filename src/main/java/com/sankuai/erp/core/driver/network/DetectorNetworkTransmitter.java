/*
 * Sends one print job over a NetworkChannel in three phases. First it checks printer status with
 * the detector queries, then it streams the job's bytes through the builder callback, and finally
 * it polls for a completion byte. Status, job outcome and sent-byte counts are reported along the
 * way. The waitingFeedback flag decides whether an exception marks the job TIMEOUT or FAULT.
 * queryPrinterStatus and waitForFeedback are the override points; the feedback command and
 * isFeedbackSuccess are shared with subclasses.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * detect双向发送
 */

public class DetectorNetworkTransmitter extends NetworkTransmitter2 {

    private static final Logger2 transmitterLogger = LoggerFactory2.getLogger("DetectorNetworkTransmitter");
    /**
     * Package-visible so the subclass polls with the same command bytes.
     */
    static final byte[] feedbackCommand = new byte[]{0x1D, 'r', 0x01};


    public DetectorNetworkTransmitter(String puid, DriverContext driverContext,
                                      ChannelParamsProvider configProvider, JobQueue jobQueue,
                                      ByteArrayJobBuilder channel, DataSender lock, DriverApi callback,
                                      DriverConfigWrapper configWrapper) {
        super(puid, driverContext, configProvider, jobQueue, channel, lock, callback, configWrapper);
    }

    @Override
    protected boolean onTransmit3(PrintJobWrapper job) {
        // Every later step needs a NetworkChannel. With any other DataSender the job is refused
        // without any status report.
        if (!(this.lock instanceof NetworkChannel)) {
            return false;
        }

        NetworkChannel channel = (NetworkChannel) this.lock;

        // Bitmap jobs may get a different read timeout during the status check than text jobs.
        int timeout = getReadTimeout(job.isBitmap());
        // 等待反馈阶段的异常按超时处理，之前的异常按故障处理
        boolean waitingFeedback = false;
        try {
            channel.connectDataSocket(this.connectionParameter.getConnectTimeout());
            channel.setReadTimeout(timeout);

            // A non-OK status stops the job before any data is sent. The driver status is
            // reported, and the job status is derived from it through CommonUtils.toJobStatus.
            DriverStatus status = queryPrinterStatus(channel, timeout);
            if (DriverStatus.OK != status) {
                transmitterLogger.error("onTransmit() puid: {} detector jobId: {} failed, status: {}",
                        this.puid, job.getJobId(), status.getStatus());
                this.jobStatusReporter.updateStatus(status);
                jobStatusReporter.onJobStatus(job.getJobId(), CommonUtils.toJobStatus(status));
                return false;
            }

            // The builder streams the job through these callbacks and returns the byte count,
            // which later sizes the feedback timeout. Each chunk written adds its length to the
            // job's sent-byte total.
            int bytes = this.channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                @Override
                public void write(byte[] data) throws Exception {
                    channel.transmit3(data);
                    MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType renderType) throws Exception {
                    // The flow-control buffer and send interval are computed from the render type
                    // and the chunk length.
                    channel.transmitWithFlowControl2(data, getBuffer(renderType.isBitmap()),
                            calcTransmitInterval(data.length, renderType.isBitmap()));
                    MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType renderType, int buffer) throws Exception {
                    // A non-positive buffer falls back to the computed values. Otherwise, the
                    // whole length and the given buffer replace them.
                    if (buffer <= 0) {
                        render(data, renderType);
                    } else {
                        channel.transmitWithFlowControl2(data, data.length, buffer);
                        MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), data.length);
                    }
                }
            });

            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), true);
            // waitForFeedback
            timeout = calcTimeout(bytes, job.isRepeat(), job.isBitmap());
            channel.setReadTimeout(timeout);
            // Set only after the data is sent and the new read timeout is applied. Failures up to
            // this point are reported as FAULT, and failures after it as TIMEOUT.
            waitingFeedback = true;
            if (waitForFeedback(channel, timeout)) {
                PrinterMonitorReporter.getInstance().reportJobFeedback(job.getPuid(), job.getJobId(), true);
                jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.DONE);
                return true;
            } else {
                PrinterMonitorReporter.getInstance().reportJobFeedback(job.getPuid(), job.getJobId(), false);
                jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.TIMEOUT);
                return false;
            }

        } catch (Exception pE) {
            // The error is saved on the channel, recorded per job, and the transmit is reported as
            // failed even if the data had already been sent.
            channel.mErrorReason = ErrorReason.msgOf(pE);
            MonitorCacheRegistry.recordJobException(job, pE);
            transmitterLogger.error("onTransmit() ip -> {}, errorReason -> {}, exception",
                    channel.ip, channel.mErrorReason, pE);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), false);
            jobStatusReporter.onJobStatus(job.getJobId(), waitingFeedback ? JobStatus.TIMEOUT : JobStatus.FAULT);
            return false;
        } finally {
            // Streams are closed after every outcome, including early returns.
            channel.closeStreams();
        }
    }

    /**
     * 查询Detect类型打印机的状态
     */
    public DriverStatus queryPrinterStatus(final NetworkChannel channel, final int readTimeout) throws Exception {
        // Runs every detector query in enum order and reads one byte for each. Paper and cut
        // faults return at once. A FATAL_ERROR flag is remembered but the remaining queries still
        // run, so a later MISS_PAPER or CUT_ERROR replaces it.
        DriverStatus status = DriverStatus.OK;
        int bytes;
        byte[] response;
        for (CommonEscInstrutionSet.DetectorInstructions i : CommonEscInstrutionSet.DetectorInstructions.values()) {
            response = new byte[1];
            bytes = channel.transmitAndRead(i.data, response);
            if (bytes <= 0) {
                // A missing reply ends the loop and returns DISCONNECT, even if a fault was
                // flagged earlier.
                status = DriverStatus.DISCONNECT;
                break;
            }
            switch (i) {
                case PRINTER_STATUS:
                    // Only sets the result; the loop continues to the next query.
                    if (ByteUtil.isBitSet(response[0], 4)) {
                        status = DriverStatus.FATAL_ERROR;
                    }
                    break;
                case PRINTER_OFFLINE:
                    if (ByteUtil.isBitSet(response[0], 6)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    if (ByteUtil.isBitSet(response[0], 7)) {
                        status = DriverStatus.FATAL_ERROR;
                    }
                    break;
                case PRINTER_FAULT:
                    if (ByteUtil.isBitSet(response[0], 4)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(response[0], 6)) {
                        status = DriverStatus.FATAL_ERROR;
                    }
                    break;
                case PRINTER_PAPER:
                    if (ByteUtil.isBitSet(response[0], 3) || ByteUtil.isBitSet(response[0], 4)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    if (ByteUtil.isBitSet(response[0], 6) || ByteUtil.isBitSet(response[0], 7)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                // Any other query constant returns whatever has been found so far and skips the
                // rest.
                default:
                    return status;
            }        }
        return status;
    }


    /**
     * Polls with the feedback command until a reply reads as success or the feedback timeout
     * passes. A non-zero reply simply triggers another poll with no pause, so polling is paced
     * only by the read.
     */
    public boolean waitForFeedback(NetworkChannel lock, int readTimeout) throws Exception {
        boolean result = false;
        long queryFeedbackStart = TimeUtils.currentMillis();
        int bytes;
        byte[] response;
        while(TimeUtils.currentMillis() - queryFeedbackStart <= this.connectionParameter.getQueryFeedBackTimeout()) {
            response = new byte[1];
            bytes = lock.transmitAndRead(feedbackCommand, response);
            transmitterLogger.info("{}: sendPrintFeedback(), feedback: {}", this.puid, ByteUtil.toHexString(response));
            // A read that yields nothing ends the wait with false right away instead of retrying.
            if (bytes <= 0) {
                return result;
            }
            // For example, a reply of 0x00 ends the wait with true, while a reply of 0x12 keeps
            // polling.
            if (isFeedbackSuccess(response[0])) {
                result = true;
                return result;
                }
            }
        transmitterLogger.error("{}: queryFeedback() 读取状态超时", this.puid);
        return result;
    }

    /**
     * Success is exactly a zero feedback byte; any set bit counts as not done.
     */
    boolean isFeedbackSuccess(byte flag) {
        return flag == 0x0;
    }
}
