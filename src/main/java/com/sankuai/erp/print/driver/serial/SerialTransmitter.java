/*
 * Sends print jobs to a printer over a CommonSerialChannel. onTransmit3 has the
 * ByteArrayJobBuilder turn a job into byte blocks and writes each block to the channel as soon as
 * it is produced. onOpenCashBox2 does the same for cash-box jobs, but only once the
 * EscInstructionSet reports support. The channel arrives through the inherited lock field and the
 * builder through channel, both handed to the superclass constructor. A job that reaches the
 * channel ends in a DONE or FAULT update on jobStatusReporter, and print jobs are also reported to
 * PrinterMonitorReporter and MonitorCacheRegistry.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AbstractTransmitter;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.exception.JobBuildException;
import com.sankuai.erp.core.monitor.ErrorReportFormatter;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;

public class SerialTransmitter extends AbstractTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 log = LoggerFactory2.getLogger("SerialTransmitter");
    /**
     * 指令解析
     */
    private final EscInstructionSet instructionParser;

    public SerialTransmitter(
            String puid,
            DriverContext context,
            ChannelParamsProvider printerConfig,
            JobQueue printJobPersistence,
            ByteArrayJobBuilder channel,
            DataSender lock,
            DriverApi driverProperties,
            EscInstructionSet instructionParser,
            DriverConfigWrapper driverConfigWrapper) {
        super(puid, context, printerConfig, printJobPersistence, channel, lock, driverProperties, driverConfigWrapper);
        // Kept only for the cash-box support check; onTransmit3 never consults it.
        this.instructionParser = instructionParser;
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper job) {
        // With any other channel type the job is rejected with false, and no status update or
        // monitor report is made.
        if (!(lock instanceof CommonSerialChannel)) {
            return false;
        }

        try {
            final CommonSerialChannel serialChannel = (CommonSerialChannel) lock;
            // build pushes bytes through this callback, and write and render both transmit at once
            // and add the block length to the job's transfer size. A job yielding blocks of 300
            // and 700 bytes records 1000. An exception from transmit escapes build and lands in
            // the catch blocks below.
            channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                @Override
                public void write(byte[] data) throws Exception {
                    serialChannel.transmit(data);
                    MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type) throws Exception {
                    serialChannel.transmit(data);
                    MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), data.length);
                }
            });

            // Reached only when every block was sent, so success is reported and the job is marked
            // DONE.
            PrinterMonitorReporter.getInstance()
                    .reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), true);
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.DONE);
            return true;

        } catch (JobBuildException e) {
            // Build failures are reported with a formatted message prefix, while the IO and
            // transmitter branch below reports without one. All three branches record the
            // exception and mark the job FAULT.
            log.error("onTransmit() JobBuildException", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransfer(
                            job.getPuid(), job.getJobId(), false,
                            ErrorReportFormatter.formatErrorReport("任务构建报错 ", e));
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.FAULT);
            return false;

        } catch (IOException | TransmitterException e) {
            log.error("onTransmit() TransmitterException", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), false);
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.FAULT);
            return false;

        } catch (Exception e) {
            // Catch-all so that any other failure still records the exception, reports it and
            // marks the job FAULT instead of escaping onTransmit3.
            log.error("onTransmit() exception", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransfer(
                            job.getPuid(), job.getJobId(), false,
                            ErrorReportFormatter.formatErrorReport("未知报错 ", e));
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.FAULT);
            return false;
        }
    }

    @Override
    protected void onOpenCashBox2(final PrintJobWrapper jobWrapper) {
        // Checked before the channel type, so an unsupported printer only logs and leaves the job
        // status untouched.
        if (!instructionParser.isCashBoxSupported()) {
            log.info("onOpenCashBox() is not support");
            return;
        }
        if (!(lock instanceof CommonSerialChannel)) {
            return;
        }

        try {
            final CommonSerialChannel serialChannel = (CommonSerialChannel) lock;

            // Unlike onTransmit3, these callbacks send without counting bytes, and no monitor
            // report is made for the cash-box job.
            channel.build(jobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                @Override
                public void write(byte[] data) throws Exception {
                    serialChannel.transmit(data);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type) throws Exception {
                    serialChannel.transmit(data);
                }
            });
            jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            // Every failure, build failures included, marks the job FAULT and is only logged;
            // nothing is rethrown.
            jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.FAULT);
            log.error("onOpenCashBox() exception", e);
        }
    }

}
