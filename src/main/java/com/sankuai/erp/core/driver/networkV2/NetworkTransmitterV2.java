/*
 * Sends one print job, or one cash-box command, over a V2 network channel, as the V1
 * NetworkTransmitter2 does over its NetworkChannel: it opens the channel's socket, streams the
 * built job through it (raw command bytes as they are, rendered receipt bytes in flow-controlled
 * packets) and closes the socket in finally. DONE is reported once every chunk went out; a failure
 * is stored as the channel's error reason and reported TIMEOUT (FAULT for the cash box).
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.ErrorReason;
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
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * Both entry points share send but differ in the count flag and in reporting. onTransmit3 also
 * reports transfer success or failure to PrinterMonitorReporter and records the exception in
 * MonitorCacheRegistry, while onOpenCashBox2 only logs. The read timeout, packet size and packet
 * interval come from the base class, chosen by whether the data is a bitmap.
 */
public class NetworkTransmitterV2 extends AbstractTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 LOG = LoggerFactory2.getLogger("NetworkTransmitterV2");

    public NetworkTransmitterV2(String puid, DriverContext context, ChannelParamsProvider channelParamsProvider, JobQueue jobQueue,
                                ByteArrayJobBuilder builder, DataSender connection, DriverApi api, DriverConfigWrapper configWrapper) {
        super(puid, context, channelParamsProvider, jobQueue, builder, connection, api, configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper printJobWrapper) {
        // When lock is not a NetworkChannelV2, the method returns false before reporting any job
        // status, so the job gets neither DONE nor TIMEOUT here.
        if (!(lock instanceof NetworkChannelV2)) {
            return false;
        }
        NetworkChannelV2 networkChannel = (NetworkChannelV2) lock;
        try {
            // With count set to true, the bytes written are added to this job's transmitted size.
            send(networkChannel, printJobWrapper, true);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
            jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.DONE);
            return true;
        } catch (Exception e) {
            // The reason is stored on the channel's errorReason field before TIMEOUT is reported,
            // so it is already set when listeners hear of the failure.
            networkChannel.errorReason = ErrorReason.msgOf(e);
            MonitorCacheRegistry.recordJobException(printJobWrapper, e);
            LOG.error("onTransmit() ip -> {}, errorReason -> {}, exception", networkChannel.ip, networkChannel.errorReason, e);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
            jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.TIMEOUT);
            return false;
        } finally {
            // This runs after success and failure alike, so every attempt ends with the connection
            // released.
            networkChannel.release2();
        }
    }

    @Override
    protected void onOpenCashBox2(PrintJobWrapper printJobWrapper) {
        if (!(lock instanceof NetworkChannelV2)) {
            return;
        }
        NetworkChannelV2 networkChannel = (NetworkChannelV2) lock;
        try {
            // With count set to false, cash-box bytes are not added to the job's transmitted size.
            send(networkChannel, printJobWrapper, false);
            jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOG.error("onOpenCashBox() exception", e);
            // A failure here reports FAULT rather than TIMEOUT, and no error reason is stored on
            // the channel.
            jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.FAULT);
        } finally {
            networkChannel.release2();
        }
    }

    /**
     * The socket is opened first; build then drives the callback with the job's data, and any
     * exception thrown by a write ends the whole send.
     */
    private void send(final NetworkChannelV2 networkChannel, final PrintJobWrapper printJobWrapper, final boolean count) throws Exception {
        networkChannel.openSocket(connectionParameter.getConnectTimeout());
        // The timeout is chosen once from the job's bitmap flag and reused for every raw write.
        final int readTimeout = getReadTimeout(printJobWrapper.isBitmap());
        channel.build(printJobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
            @Override
            public void write(byte[] data) throws Exception {
                // Raw bytes go out in one writeBytes call that uses the read timeout.
                networkChannel.writeBytes(data, readTimeout);
                if (count) {
                    // Bytes are counted only after writeBytes returns, so a failed write adds
                    // nothing.
                    MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                }
            }

            @Override
            public void render(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                // Rendered bytes are sent in ranges of the getBuffer size. The interval is
                // computed from the byte count and the render type's bitmap flag, so bitmap and
                // text receipts can use different flow control.
                networkChannel.writeBytesRange(data, getBuffer(receiptRenderType.isBitmap()),
                        calcTransmitInterval(data.length, receiptRenderType.isBitmap()));
                if (count) {
                    MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                }
            }
        });
    }
}
