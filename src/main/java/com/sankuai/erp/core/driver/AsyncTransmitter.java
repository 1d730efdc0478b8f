/*
 * Transmitter that hands job bytes to a CallbackDataSender and then polls a volatile status that
 * the sender's listener updates. Polling continues until the job finishes, times out or cancel()
 * is called. The job is built fully into memory first, then sent in packets paced by the
 * flow-control helpers. The final status is both reported to the monitor and passed to the
 * DriverApi.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncTransmitter<T extends JobBuilder> extends AbstractTransmitter<T> {

    private static final Logger2 logger5 =
            LoggerFactory2.getLogger("AsyncTransmitter");
    protected volatile JobStatus jobStatus;
    /**
     * Read by the wait loop in onTransmit3; cancel() sets it from another thread.
     */
    protected volatile AtomicBoolean cancelled = new AtomicBoolean(false);

    public AsyncTransmitter(String puid, DriverContext jobListener, ChannelParamsProvider paramsProvider, JobQueue queue, T channel, DataSender lock,
            DriverApi reporter, DriverConfigWrapper driverConfigWrapper) {
        super(puid, jobListener, paramsProvider, queue, channel, lock, reporter, driverConfigWrapper);
    }

    @Override
    public void cancel() {
        cancelled.set(true);
    }

    @Override
    protected boolean onTransmit3(PrintJobWrapper printJobWrapper) {
        // With any other DataSender, nothing is sent or reported and the job counts as failed.
        if (lock instanceof CallbackDataSender) {
            final CallbackDataSender sender = (CallbackDataSender) lock;
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Setting WAITING before sending lets the listener move the status on. The initial
            // wait time applies when building or sending fails.
            long waitTime = calcWaitTime(0, printJobWrapper.isBitmap());
            jobStatus = JobStatus.WAITING;

            try {
                // Plain and rendered output are both appended to one buffer, so the whole job goes
                // out as a single stream.
                channel.build(printJobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] data) throws Exception {
                        output.write(data);
                    }

                    @Override
                    public void render(byte[] data, ReceiptRenderType renderType) throws Exception {
                        output.write(data);
                    }
                });

                final byte[] data = output.toByteArray();
                MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                // Bitmap render modes select the print flow-control buffer and interval;
                // instruction mode selects the channel ones.
                sender.send(data, getBuffer(ReceiptRenderType.getType(printJobWrapper).isBitmap()), calcTransmitInterval(data.length, ReceiptRenderType.getType(printJobWrapper).isBitmap()),
                        new StatusListener() {
                            @Override
                            public void onStatusChanged(JobStatus status) {
                                jobStatus = status;
                            }
                        });
                // Once the data is sent, the wait becomes two units per byte, so 5000 bytes wait
                // 10000 as measured by TimeUtils.currentMillis().
                waitTime = calcWaitTime(data.length, printJobWrapper.isBitmap());
            } catch (Exception e) {
                logger5.error("onTransmit()", e);
                MonitorCacheRegistry.recordJobException(printJobWrapper, e);
                // FAULT ends the wait at once, because the loop only runs while the status is
                // WAITING.
                jobStatus = JobStatus.FAULT;
            }
            final long startTime = TimeUtils.currentMillis();
            // The loop exits when the listener changes the status, when the job is cancelled, or
            // on timeout. After a cancel the status stays WAITING and is reported that way.
            while (!cancelled.get() && JobStatus.WAITING == jobStatus) {
                if (startTime + waitTime < TimeUtils.currentMillis()) {
                    jobStatus = JobStatus.TIMEOUT;
                    break;
                }

                CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
            }

            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(),
                    JobStatus.DONE == jobStatus);
            jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), jobStatus);
            return JobStatus.DONE == jobStatus;
        }
        return false;
    }

    @Override
    protected void onOpenCashBox2(PrintJobWrapper printJob) {
        // Unlike onTransmit3, each piece is sent as soon as it is built and nothing waits for the
        // result; only an exception sets FAULT.
        if (lock instanceof CallbackDataSender) {
            final CallbackDataSender sender = (CallbackDataSender) lock;
            try {
                channel.build(printJob, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] data) throws Exception {
                        sender.send(data, new StatusListener() {
                            @Override
                            public void onStatusChanged(JobStatus status) {
                                jobStatus = status;
                            }
                        });
                    }

                    @Override
                    public void render(byte[] data, ReceiptRenderType renderType) throws Exception {
                        sender.send(data, getBuffer(renderType.isBitmap()), calcTransmitInterval(data.length,
                                        renderType.isBitmap()),
                                new StatusListener() {
                                    @Override
                                    public void onStatusChanged(JobStatus status) {
                                        jobStatus = status;
                                    }
                                });
                    }
                });
            } catch (Exception e) {
                logger5.error("onOpenCashBox()", e);
                jobStatus = JobStatus.FAULT;
            }
        }
    }

    /**
     * Length 0 yields the read timeout; any other length gives two units per byte, independent of
     * the read timeout.
     */
    protected int calcWaitTime(int length, boolean isPrintData) {
        final int totalReadTimeOut = getReadTimeout(isPrintData);
        return length == 0 ? totalReadTimeOut : length * 2;
    }

    public interface StatusListener {
        void onStatusChanged(JobStatus status);
    }

}
