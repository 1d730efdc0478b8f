/*
 * Sends a whole print job to the Vellerel printer in one call and waits for the asynchronous result.
 * The job builder's output is collected into a single buffer, with a line-spacing command inserted
 * before each render-typed chunk. The buffer then goes to the CallbackDataSender, whose listener
 * writes the final JobStatus into jobStatus. The sending thread polls that field until it changes,
 * the transmitter is cancelled, or a size-based wait time runs out.
 */
package com.sankuai.erp.print.v2;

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
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;

public class VellerelTransmitter extends AsyncTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 logger  = LoggerFactory2.getLogger("VellerelTransmitter");

    public VellerelTransmitter(String puid, DriverContext context, ChannelParamsProvider paramsProvider, JobQueue queue, ByteArrayJobBuilder deviceDriver, DataSender connectionHandler, DriverApi statusProvider, DriverConfigWrapper configWrapper) {
        super(puid, context, paramsProvider, queue, deviceDriver, connectionHandler, statusProvider, configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper job) {

        // Without a CallbackDataSender no status can come back, so the job returns false and
        // nothing is reported.
        if (this.lock instanceof CallbackDataSender) {
            final CallbackDataSender callbackSender = (CallbackDataSender) this.lock;
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            // This is the budget for zero bytes; it stays in use only if building or sending
            // throws before the real size is known.
            long waitTime = calcWaitTime(0, job.isBitmap());

            // Set before sending, so the poll loop below can tell whether the listener has
            // answered yet.
            jobStatus = JobStatus.WAITING;
            final CommonEscInstrutionSet instructionSet = new CommonEscInstrutionSet();

            try {

                channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] bytes) throws Exception {
                        buffer.write(bytes);
                    }

                    @Override
                    public void render(byte[] bytes, ReceiptRenderType renderType) throws Exception {

                        // Bitmap chunks are preceded by a line spacing of 0 and other chunks by
                        // the reset command, so each chunk sets its own spacing whatever came
                        // before it.
                        if (renderType.isBitmap()) {
                            buffer.write(instructionSet.getLineSpacingCommand(0));
                        } else {
                            buffer.write(instructionSet.getResetLineSpacingCommand());
                        }

                        buffer.write(bytes);
                    }
                });

                MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), buffer.size());

                // The listener only overwrites jobStatus, which the loop below reads.
                callbackSender.send(buffer.toByteArray(), new StatusListener() {

                    @Override
                    public void onStatusChanged(JobStatus status) {
                        VellerelTransmitter.this.jobStatus = status;
                    }
                });

                // Recomputed from the real byte count, so larger jobs get more time to complete.
                waitTime = calcWaitTime(buffer.size(), job.isBitmap());

            } catch (Exception e) {
                logger.error("transmit()", e);
                MonitorCacheRegistry.recordJobException(job, e);
                jobStatus = JobStatus.FAULT;
            } finally {
                IoUtils.closeQuietly(buffer);
            }

            long startTime = TimeUtils.currentMillis();

            // The loop ends on cancel, leaving the status WAITING and the job counted as failed.
            // It also ends on any status other than WAITING, or becomes TIMEOUT once waitTime has
            // passed. After a build or send exception jobStatus is already FAULT, so the loop body
            // never runs.
            while (!this.cancelled.get() && JobStatus.WAITING == jobStatus) {

                if (startTime + waitTime < TimeUtils.currentMillis()) {
                    jobStatus = JobStatus.TIMEOUT;
                    break;
                }

                CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
            }

            // The transfer counts as successful only for DONE; TIMEOUT, FAULT and a cancelled
            // WAITING all report failure.
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), JobStatus.DONE == jobStatus);

            this.jobStatusReporter.onJobStatus(job.getJobId(), jobStatus);
            return JobStatus.DONE == jobStatus;
        }

        return false;
    }


}
