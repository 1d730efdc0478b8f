/*
 * Sends one print job over a DualSocketChannel and decides its final JobStatus. Each job gets a
 * fresh NetworkTransmittingStatus, and the status listener installed in the constructor folds
 * every status the channel reads during the job into it. The sequence is drain stale bytes, check
 * the printer status, stream the built job, then wait for feedback. A job ends as DONE only when
 * feedback arrives and no retry-worthy status was seen while it was running. Cash-box jobs go
 * through a shorter path with no status check and no feedback wait.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.InnerDriverStatus;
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
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class NetworkTransmitter extends DetectorNetworkTransmitter {
    private static final Logger2 logger8 = LoggerFactory2.getLogger("MTPrtNetworkTransmitter");
    final DualSocketChannel channel2;
    NetworkTransmittingStatus transmittingStatus;

    NetworkTransmitter(String puid, DriverContext jobStorage, ChannelParamsProvider configProvider,
                       JobQueue jobQueue, ByteArrayJobBuilder jobBuilder, DataSender dataSender,
                       DriverApi driverApi, DriverConfigWrapper configWrapper) {
        super(puid, jobStorage, configProvider, jobQueue, jobBuilder, dataSender, driverApi, configWrapper);
        // The cast fails if dataSender is not a DualSocketChannel; NetworkDriver always passes
        // one.
        this.channel2 = (DualSocketChannel) dataSender;
        this.channel2.setStatusListener(new StatusListener() {
            @Override
            public void onStatusChange(String puid, InnerDriverStatus status) {
                // Statuses that arrive between jobs, or before the first job creates
                // transmittingStatus, are dropped.
                if (transmittingStatus != null) {
                    transmittingStatus.update(status);
                }
            }
        });
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper wrapper) {
        boolean isJobDone = false;
        if (channel2 != null) {
            boolean isQueryFeedback = false;
            // The same read timeout is used for the pre-job status query, chosen by whether the
            // job is a bitmap.
            int totalTimeout = getReadTimeout(wrapper.isBitmap());
            try {
                exitBitmapMode2();
                // Replacing the object per job resets needRetry, motorWorked and the bitmap
                // tracking, so flags from a previous job never leak into this one.
                transmittingStatus = new NetworkTransmittingStatus();
                // Stale replies from earlier jobs would otherwise be read as this job's status or
                // feedback.
                channel2.drainDataSocket();
                channel2.setReadTimeout(totalTimeout);
                final DriverStatus status = queryPrinterStatus(channel2, totalTimeout);
                if (DriverStatus.OK != status) {
                    logger8.error("onTransmit() puid: {} detector jobId: {} failed, status: {}", puid, wrapper.getJobId(), status.getStatus());
                    jobStatusReporter.updateStatus(status);
                    // A non-OK status fails the job before any data is sent, and the method
                    // returns false.
                    jobStatusReporter.onJobStatus(wrapper.getJobId(), CommonUtils.toJobStatus(status));
                } else {
                    final int transferSize;
                    transmittingStatus.needRetry = false;
                    transmittingStatus.motorWorked = false;
                    transferSize = channel.build(wrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                        @Override
                        public void write(byte[] data) throws Exception {
                            channel2.transmit3(data);
                            MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), data.length);
                        }

                        @Override
                        public void render(byte[] bytes, ReceiptRenderType renderType) throws Exception {
                            if (bytes != null) {
                                if (renderType.isBitmap()) {
                                    updateBitmapSize(bytes.length);
                                }
                                // Bitmap and text renders are split into pages of the buffer size
                                // from getBuffer, with no pause between pages because the interval
                                // is 0.
                                channel2.transmitWithFlowControl2(bytes, getBuffer(renderType.isBitmap()), 0);
                                MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), bytes.length);
                            }
                        }

                        @Override
                        public void render(byte[] data, ReceiptRenderType renderType, int interval) throws Exception {
                            // A non-positive interval falls back to the paged render above.
                            // Otherwise the whole array is one page, written once and followed by
                            // one pause; for example, 2000 bytes with interval 50 gives one write,
                            // then a 50 ms sleep.
                            if (interval <= 0) {
                                render(data, renderType);
                            } else {
                                if (renderType.isBitmap()) {
                                    updateBitmapSize(data.length);
                                }
                                channel2.transmitWithFlowControl2(data, data.length, interval);
                                MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), data.length);
                            }
                        }
                    });
                    PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(wrapper.getPuid(), wrapper.getJobId(), true);
                    // The feedback wait time is derived from the number of bytes built, and from
                    // whether the job is a repeat or a bitmap.
                    final int ioTimeout = calcTimeout(transferSize, wrapper.isRepeat(), wrapper.isBitmap());
                    channel2.setReadTimeout(ioTimeout);
                    // Set before waiting, so an exception from here on reports TIMEOUT instead of
                    // FAULT: the data has already been fully sent.
                    isQueryFeedback = true;
                    boolean isFeedbackOk = waitForFeedback(channel2, ioTimeout);
                    if (!isFeedbackOk) {
                        PrinterMonitorReporter.getInstance().reportJobFeedback(wrapper.getPuid(), wrapper.getJobId(), false);
                        jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.TIMEOUT);
                        logger.info("onTransmit（）puid: {} jobid: {} -> queryFeedback -> 打印中打印机状态: {}", puid, wrapper.getJobId(), transmittingStatus);
                    } else {
                        // Successful feedback clears the bitmap flag, so only jobs that sent a
                        // bitmap and then failed keep needExitBitmapMode set.
                        transmittingStatus.needExitBitmapMode = false;
                        final boolean needRetry = transmittingStatus.needRetry;
                        PrinterMonitorReporter.getInstance().reportJobFeedback(wrapper.getPuid(), wrapper.getJobId(), !needRetry);
                        // Feedback arrived, but a MISS_PAPER, OPEN_BOX or CUT_ERROR status seen
                        // during the job still reports TIMEOUT, and the method returns false.
                        JobStatus jobStatus = needRetry ? JobStatus.TIMEOUT : JobStatus.DONE;
                        jobStatusReporter.onJobStatus(wrapper.getJobId(), jobStatus);
                        logger.info("onTransmit（）puid: {} jobid: {} -> 打印中打印机状态: {}", puid, wrapper.getJobId(), transmittingStatus);
                        isJobDone = JobStatus.DONE == jobStatus;
                    }
                }
            } catch (Exception e) {
                channel2.mErrorReason = ErrorReason.msgOf(e);
                MonitorCacheRegistry.recordJobException(wrapper, e);
                logger8.error("onTransmit() ip -> {}, errorReason -> {}, exception -> {}", channel2.ip, channel2.mErrorReason, e);
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(wrapper.getPuid(), wrapper.getJobId(), false);
                jobStatusReporter.onJobStatus(wrapper.getJobId(), isQueryFeedback ? JobStatus.TIMEOUT : JobStatus.FAULT);
                logger.info("onTransmit（）-> puid: {} jobid: {} 打印中打印机状态: {}", puid, wrapper.getJobId(), transmittingStatus);
            }
        }
        return isJobDone;
    }

    /**
     * Acts only when a bitmap was sent without later successful feedback and a size was recorded;
     * it then writes that many zero bytes on the data channel, for example 4800 zeros after a
     * 4800-byte bitmap.
     */
    private void exitBitmapMode2() throws Exception {
        logger.info("exitBitmapMode()-> puid:{} networkTransmittingStatus {}", puid, transmittingStatus);
        if (transmittingStatus != null && transmittingStatus.needExitBitmapMode) {
            if (transmittingStatus.lastFailedMaxBitmapSize != 0) {
                byte[] data = new byte[transmittingStatus.lastFailedMaxBitmapSize];
                Arrays.fill(data, (byte) 0);
                channel2.transmit3(data);
            }
        }
    }

    /**
     * Keeps the largest bitmap size of the current job: renders of 3000 and then 1200 bytes leave
     * 3000 recorded. Any bitmap render, even an empty one, still sets needExitBitmapMode.
     */
    private void updateBitmapSize(int bitmapSize) {
        if (transmittingStatus != null) {
            transmittingStatus.needExitBitmapMode = true;
            if (bitmapSize > 0 && bitmapSize > transmittingStatus.lastFailedMaxBitmapSize) {
                transmittingStatus.lastFailedMaxBitmapSize = bitmapSize;
            }
        }
    }

    @Override
    public Logger2 getLogger() {
        return logger8;
    }

    @Override
    protected void onOpenCashBox2(final PrintJobWrapper job) {
        if (channel2 != null) {
            try {
                CommonUtils.isSocketOpen(channel2.dataSocket);
                // Unlike a print job, no drain, status query or feedback wait happens here; the
                // job is DONE as soon as building and sending finish without an exception.
                channel2.setReadTimeout(getReadTimeout(job.isBitmap()));
                channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] data) throws Exception {
                        channel2.transmit3(data);
                    }

                    @Override
                    public void render(byte[] abstractDriver, ReceiptRenderType renderType) throws Exception {
                        channel2.transmitWithFlowControl2(abstractDriver, getBuffer(renderType.isBitmap()), 0);
                    }
                });
                jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.DONE);
            } catch (Exception e) {
                logger8.error("onOpenCashBox() exception", e);
                jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.FAULT);
            }
        }
    }

    public static class NetworkTransmittingStatus {
        /**
         * Built from DriverStatus values mapped through InnerDriverStatus.fromStatus, so update
         * compares against the same mapping that checkStatus uses when notifying.
         */
        private static final Set<InnerDriverStatus> retryStatuses = new HashSet<>();

        static {
            retryStatuses.add(InnerDriverStatus.fromStatus(DriverStatus.MISS_PAPER));
            retryStatuses.add(InnerDriverStatus.fromStatus(DriverStatus.OPEN_BOX));

            retryStatuses.add(InnerDriverStatus.fromStatus(DriverStatus.CUT_ERROR));
        }

        /**
         * Volatile because the listener writes these fields from whichever thread reads a status,
         * while onTransmit3 reads them afterwards.
         */
        public volatile boolean needRetry = false;
        public volatile boolean motorWorked = false;
        public volatile int lastFailedMaxBitmapSize = 0;
        public volatile boolean needExitBitmapMode = false;

        @Override
        public String toString() {
            return "NetworkTransmittingStatus{" +
                    "needRetry=" + needRetry +
                    ", motorWorked=" + motorWorked +
                    ", lastFailedMaxBitmapSize=" + lastFailedMaxBitmapSize +
                    ", needExitBitmapMode=" + needExitBitmapMode +
                    '}';
        }

        public void update(InnerDriverStatus status) {
            // Retry and motor flags only ever go from false to true within one job; a null status
            // changes nothing.
            if (status != null && retryStatuses.contains(status)) {
                this.needRetry = true;
            }
            if (InnerDriverStatus.MOTO_WORKING == status) {
                this.motorWorked = true;
            }
        }
    }

    public interface StatusListener {
        void onStatusChange(String puid, InnerDriverStatus status);
    }
}
