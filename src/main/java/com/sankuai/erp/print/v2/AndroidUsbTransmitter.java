/*
 * Sends a job's bytes to a USB printer through AndroidUsbChannel: plain command bytes go out in
 * one bulk transfer, rendered receipt data in chunks of the flow control's buffer with its pause
 * between them; each transfer waits at most calcTimeout for its length. The job is reported DONE
 * once every byte is out and FAULT when a transfer fails; a cash-box job is sent the same way.
 */
package com.sankuai.erp.print.v2;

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
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;

public class AndroidUsbTransmitter extends AbstractTransmitter<ByteArrayJobBuilder> {

    public AndroidUsbTransmitter(String puid, DriverContext jobStorage, ChannelParamsProvider channelParamsProvider,
                                 JobQueue jobQueue, ByteArrayJobBuilder deviceDriver, DataSender connectionHandler,
                                 DriverApi driverApi, DriverConfigWrapper configWrapper) {
        super(puid, jobStorage, channelParamsProvider, jobQueue, deviceDriver, connectionHandler, driverApi, configWrapper);
    }

    /**
     * Returns true only when send returns without throwing; the success report and DONE follow the
     * last byte written.
     */
    @Override
    protected boolean onTransmit3(final PrintJobWrapper jobWrapper) {
        try {
            send(jobWrapper);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(jobWrapper.getPuid(), jobWrapper.getJobId(), true);
            jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
            return true;
        } catch (Exception e) {
            logger.error("onTransmit() exception", e);
            // Records the exception against the job before the failed transfer and FAULT are
            // reported.
            MonitorCacheRegistry.recordJobException(jobWrapper, e);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(jobWrapper.getPuid(), jobWrapper.getJobId(), false);
            jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.FAULT);
            return false;
        }
    }

    /**
     * Unlike a print job, no transfer report is sent and no failure is returned; the job status is
     * the only outcome.
     */
    @Override
    protected void onOpenCashBox2(PrintJobWrapper wrapper) {
        try {
            send(wrapper);
            jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            logger.error("onOpenCashBox() exception", e);
            jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.FAULT);
        }
    }

    private void send(final PrintJobWrapper jobWrapper) throws Exception {
        // The lock held by AbstractTransmitter is taken to be the AndroidUsbChannel; any other
        // sender type throws ClassCastException here, which both callers turn into FAULT.
        final AndroidUsbChannel usbChannel = (AndroidUsbChannel) lock;
        // Here channel is the job builder: build turns the job into bytes and hands them to write
        // for command bytes or to render for rendered receipt data; an exception thrown from
        // either callback and out of build reaches the caller's catch.
        channel.build(jobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
            @Override
            public void write(byte[] buffer) throws Exception {
                // The whole buffer goes out in one call, with a wait that calcTimeout scales from
                // its length.
                usbChannel.transmit4(buffer, calcTimeout(buffer.length, false, false));
                // Counted only after the transfer returns, so the monitor's size covers bytes
                // actually handed to the channel.
                MonitorCacheRegistry.addTransmitDataSize(jobWrapper.getJobId(), buffer.length);
            }

            @Override
            public void render(byte[] buffer, ReceiptRenderType type) throws Exception {
                // type.isBitmap() makes getBuffer and calcTransmitInterval choose between bitmap
                // and non-bitmap values; the interval also depends on this buffer's length.
                usbChannel.transmitWithFlowControl3(buffer, getBuffer(type.isBitmap()),
                        calcTimeout(buffer.length, false, true), calcTransmitInterval(buffer.length, type.isBitmap()));
                MonitorCacheRegistry.addTransmitDataSize(jobWrapper.getJobId(), buffer.length);
            }
        });
    }
}
