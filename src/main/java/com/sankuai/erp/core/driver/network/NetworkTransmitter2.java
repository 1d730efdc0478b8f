/*
 * Sends one print job, or one cash-box command, over a NetworkChannel. It opens the data socket
 * and sets a read timeout chosen by whether the job is a bitmap. The ByteArrayJobBuilder then
 * streams the job through a callback that writes each chunk to the socket: raw command bytes go
 * straight out, and rendered receipt bytes go out in flow-controlled packets. Every call opens its
 * own connection and closes its streams in finally, so no socket state carries over between jobs.
 * Outcomes go to the job status reporter and the monitor reporter.
 */
package com.sankuai.erp.core.driver.network;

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

public class NetworkTransmitter2 extends AbstractTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 transmitterLog = LoggerFactory2.getLogger("NetworkTransmitter");

    NetworkTransmitter2(String puid, DriverContext context, ChannelParamsProvider channelParamsProvider, JobQueue jobQueue, ByteArrayJobBuilder channel, DataSender connection, DriverApi api, DriverConfigWrapper configWrapper) {
        super(puid, context, channelParamsProvider, jobQueue, channel, connection, api, configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper printJobWrapper) {
        boolean result = false;
        // When lock is not a NetworkChannel, nothing is sent, no status is reported and false is
        // returned.
        if (lock instanceof NetworkChannel) {
            final NetworkChannel networkChannel = (NetworkChannel) lock;
            try {
                // The connection and read timeout are set up before build, because the callbacks
                // below write straight to this socket.
                networkChannel.connectDataSocket(connectionParameter.getConnectTimeout());
                networkChannel.setReadTimeout(getReadTimeout(printJobWrapper.isBitmap()));
                channel.build(printJobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] data) throws Exception {
                        networkChannel.transmit3(data);
                        // Byte counts for both raw and rendered data are summed per job id in
                        // MonitorCacheRegistry.
                        MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                    }

                    @Override
                    public void render(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                        // Rendered data is split using a buffer size chosen by the bitmap flag and
                        // a packet interval computed from data.length and the same flag.
                        networkChannel.transmitWithFlowControl2(data, getBuffer(receiptRenderType.isBitmap()), calcTransmitInterval(data.length, receiptRenderType.isBitmap()));
                        MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                    }
                });
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
                // DONE is reported only after build has returned without throwing, that is, after
                // every chunk has been handed to the socket.
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.DONE);
                result = true;
            } catch (Exception e) {
                // Any failure, whether in connecting, building or writing, is stored on the
                // channel as its error reason, and the job is reported as TIMEOUT.
                networkChannel.mErrorReason = ErrorReason.msgOf(e);
                MonitorCacheRegistry.recordJobException(printJobWrapper, e);
                transmitterLog.error("onTransmit() ip -> {}, errorReason -> {}, exception", networkChannel.ip, networkChannel.mErrorReason, e);
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.TIMEOUT);
            } finally {
                networkChannel.closeStreams();
            }
        }
        return result;
    }

    @Override
    protected void onOpenCashBox2(final PrintJobWrapper printJobWrapper) {
        // Follows the same sequence as onTransmit3, but counts no bytes, sends no monitor reports,
        // and reports a failure as FAULT instead of TIMEOUT.
        if (lock instanceof NetworkChannel) {
            final NetworkChannel networkChannel = (NetworkChannel) lock;
            try {
                networkChannel.connectDataSocket(connectionParameter.getConnectTimeout());
                networkChannel.setReadTimeout(getReadTimeout(printJobWrapper.isBitmap()));
                channel.build(printJobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {

                    @Override
                    public void write(byte[] data) throws Exception {
                        networkChannel.transmit3(data);
                    }

                    @Override
                    public void render(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                        networkChannel.transmitWithFlowControl2(data, getBuffer(receiptRenderType.isBitmap()), calcTransmitInterval(data.length, receiptRenderType.isBitmap()));
                    }
                });
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.DONE);
            } catch (Exception e) {
                transmitterLog.error("onOpenCashBox() exception", e);
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.FAULT);
            } finally {
                networkChannel.closeStreams();
            }
        }
    }
}
