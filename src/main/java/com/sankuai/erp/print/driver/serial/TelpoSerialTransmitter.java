/*
 * Sends print jobs through a TelpoSerialChannel in one paced burst. The channel status is checked
 * first, then the ByteArrayJobBuilder output is collected in memory and its total size recorded.
 * The whole array is then handed to transmitInChunks. Unlike SerialTransmitter, every failure
 * marks the job TIMEOUT.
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
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TelpoSerialTransmitter extends AbstractTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 log = LoggerFactory2.getLogger("TelpoSerialTransmitter");

    public TelpoSerialTransmitter(
            String puid,
            DriverContext context,
            ChannelParamsProvider printerConfig,
            JobQueue printJobPersistence,
            ByteArrayJobBuilder channel,
            DataSender lock,
            DriverApi driverProperties,
            DriverConfigWrapper driverConfigWrapper) {
        super(puid, context, printerConfig, printJobPersistence, channel, lock, driverProperties, driverConfigWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper job) {
        // Any other channel type is rejected with false and no status update.
        if (!(lock instanceof TelpoSerialChannel)) {
            return false;
        }

        final TelpoSerialChannel serialChannel = (TelpoSerialChannel) lock;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            // Done before building, so a printer that fails the check costs no build work and the
            // job goes straight to the catch blocks.
            serialChannel.checkStatus();

            // Both callbacks only buffer, so nothing reaches the printer until the whole job is
            // built, and a build failure sends no partial data.
            channel.build(job, new ByteArrayJobBuilder.ByteArrayCallback() {
                @Override
                public void write(byte[] data) throws Exception {
                    baos.write(data);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type) throws Exception {
                    baos.write(data);
                }
            });
            // The size is recorded once for the whole job rather than per block.
            MonitorCacheRegistry.addTransmitDataSize(job.getJobId(), baos.size());

            // The chunk size and interval arguments come from the inherited channelFlowControl and
            // calcTransmitInterval.
            serialChannel.transmitInChunks(
                    baos.toByteArray(), channelFlowControl.getBuffer(),
                    calcTransmitInterval(baos.size(), job.isBitmap()));

            PrinterMonitorReporter.getInstance()
                    .reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), true);
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.DONE);
            return true;

        } catch (JobBuildException e) {
            // All three failure branches record the exception and mark the job TIMEOUT; only the
            // IO and transmitter branch reports without a formatted message.
            log.error("onTransmit() JobBuildException", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransfer(
                            job.getPuid(), job.getJobId(), false,
                            ErrorReportFormatter.formatErrorReport("任务构建报错 ", e));
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.TIMEOUT);
            return false;

        } catch (IOException | TransmitterException e) {
            log.error("onTransmit() TransmitterException", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransferWithoutMessage(job.getPuid(), job.getJobId(), false);
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.TIMEOUT);
            return false;

        } catch (Exception e) {
            log.error("onTransmit() exception", e);
            MonitorCacheRegistry.recordJobException(job, e);
            PrinterMonitorReporter.getInstance()
                    .reportJobTransfer(
                            job.getPuid(), job.getJobId(), false,
                            ErrorReportFormatter.formatErrorReport("未知报错 ", e));
            jobStatusReporter.onJobStatus(job.getJobId(), JobStatus.TIMEOUT);
            return false;

        } finally {
            // Runs on every path out of the try block, the failures included.
            IoUtils.closeQuietly(baos);
        }
    }
}
