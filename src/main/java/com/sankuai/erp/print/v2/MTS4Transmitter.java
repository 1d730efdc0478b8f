/*
 * Streams a job to the MTS4 printer chunk by chunk and waits until every chunk has been answered.
 * Each chunk the job builder produces is sent at once through the CallbackDataSender and counted
 * in sentCount. Each listener call records its status in jobStatus and is counted in statusCount.
 * The sending thread then polls until answers have caught up with sends, the transmitter is
 * cancelled, or the byte-size-based wait time expires; the final status goes to the monitor
 * reporter and to jobStatusReporter.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.CallbackDataSender;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.exception.JobBuildException;
import com.sankuai.erp.core.monitor.ErrorReportFormatter;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.atomic.AtomicInteger;

public class MTS4Transmitter extends AsyncTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 logger  = LoggerFactory2.getLogger("MTS4Transmitter");

    public MTS4Transmitter(String puid, DriverContext context, ChannelParamsProvider paramsProvider, JobQueue queue, ByteArrayJobBuilder deviceDriver, DataSender connectionHandler, DriverApi statusProvider, DriverConfigWrapper configWrapper) {
        super(puid, context, paramsProvider, queue, deviceDriver, connectionHandler, statusProvider, configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper job) {

        // Only a CallbackDataSender can report per-chunk results; with any other sender the job
        // returns false and nothing is reported.
        if (this.lock instanceof CallbackDataSender) {
            final CallbackDataSender callbackSender = (CallbackDataSender) this.lock;

            // Set before the first send, so the loop can tell that no answer has arrived yet.
            jobStatus = JobStatus.WAITING;


            // These counters are shared with the listeners; atomics let them be updated and read
            // from different threads.
            final AtomicInteger sentCount = new AtomicInteger(0);
            final AtomicInteger statusCount = new AtomicInteger(0);

            // Sum of all chunk lengths; it is used only to size the wait time.
            final DataLength dataLength = new DataLength();

            long waitTime;

            try {

                channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(final byte[] bytes) throws Exception {

                        // The chunk is counted before sending, so a chunk whose send throws still
                        // raises sentCount; that exception ends the build and sets FAULT.
                        dataLength.value += bytes.length;
                        sentCount.incrementAndGet();

                        callbackSender.send(bytes, new AsyncTransmitter.StatusListener() {
                            @Override
                            public void onStatusChanged(JobStatus status) {
                                if (status != JobStatus.DONE || MTS4Transmitter.this.jobStatus == JobStatus.WAITING) {
                                    MTS4Transmitter.this.jobStatus = status;
                                }
                                statusCount.incrementAndGet();

                                logger.info("onStatusChange() -> jobid:{} status：{} ，回调次数：{}", job.getJobId(), status, statusCount.get());

                                // A non-DONE status has already been stored in jobStatus when the
                                // listener throws, so the loop below stops on it.
                                if (status != JobStatus.DONE) {
                                    throw new IllegalStateException("status -> " + MTS4Transmitter.this.jobStatus);
                                }
                            }
                        });

                        MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), bytes.length);
                    }

                    @Override
                    public void render(final byte[] bytes, ReceiptRenderType renderType) throws Exception {
                        dataLength.value += bytes.length;
                        sentCount.incrementAndGet();

                        // pageLength equals the chunk length, so MTS4DriverAdapter sends the chunk
                        // as one page followed by a pause from calcTransmitInterval. The bitmap
                        // flag comes from the job's render type, not from the renderType argument.
                        callbackSender.send(bytes, bytes.length, calcTransmitInterval(bytes.length, ReceiptRenderType.getType(job).isBitmap()), new AsyncTransmitter.StatusListener() {

                            @Override
                            public void onStatusChanged(JobStatus status) {
                                if (status != JobStatus.DONE || MTS4Transmitter.this.jobStatus == JobStatus.WAITING) {
                                    MTS4Transmitter.this.jobStatus = status;
                                }
                                statusCount.incrementAndGet();

                                logger.info("onStatusChange() -> jobid:{} status：{} ，回调次数：{}", job.getJobId(), status, statusCount.get());

                                if (status != JobStatus.DONE) {
                                    throw new IllegalStateException("status -> " + MTS4Transmitter.this.jobStatus);
                                }
                            }
                        });

                        MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), bytes.length);

                    }
                });

                // The wait budget is computed from all bytes sent, only after the whole job has
                // been built and sent.
                waitTime = calcWaitTime(dataLength.value, job.isBitmap());

            } catch (JobBuildException e) {
                // Job-building failures and other failures differ only in the prefix of the error
                // report; both set FAULT and a zero wait, so the loop below does not run.
                logger.error("onTransmit()", e);
                MonitorCacheRegistry.recordJobException(job, e);

                PrinterMonitorReporter.getInstance().reportJobTransfer(job.getPuid(), job.getJobId(), false, ErrorReportFormatter.formatErrorReport("任务构建报错 ", e));
                jobStatus = JobStatus.FAULT;
                waitTime = 0;
            } catch (Exception e) {
                logger.error("onTransmit()", e);
                MonitorCacheRegistry.recordJobException(job, e);
                PrinterMonitorReporter.getInstance().reportJobTransfer(job.getPuid(), job.getJobId(), false, ErrorReportFormatter.formatErrorReport("硬件驱动服务报错 ", e));
                jobStatus = JobStatus.FAULT;
                waitTime = 0;
            }


            long startTime = TimeUtils.currentMillis();

            // Keeps waiting while no status has arrived, or while the status is DONE but fewer
            // answers than sends have come in. E.g. 3 chunks sent and 2 DONE answers keep it
            // waiting; the third ends it. Any other status ends the wait at once.
            while (!this.cancelled.get() &&
                    // 状态没返回
                    (JobStatus.WAITING == jobStatus ||
                            // 状态已返回，但回调次数少于发送次数
                            (jobStatus == JobStatus.DONE && sentCount.get() > statusCount.get())
                    )
                    ) {

                // The timeout is measured from the end of sending, not from the first send.
                if (startTime + waitTime < TimeUtils.currentMillis()) {
                    jobStatus = JobStatus.TIMEOUT;
                    break;
                }


                CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
            }

            // A cancel while still WAITING reports failure; a cancel after a DONE keeps DONE even
            // if some answers are still missing.
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), jobStatus == JobStatus.DONE);

            this.jobStatusReporter.onJobStatus(job.getJobId(), jobStatus);
            return JobStatus.DONE == jobStatus;
        }

        return false;
    }


}
