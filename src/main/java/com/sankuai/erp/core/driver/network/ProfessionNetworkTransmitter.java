/*
 * Wraps each print job in status checks. It reads the printer's status before sending and refuses
 * the job unless that status is OK, then streams the job as NetworkTransmitter2 does. After
 * sending it waits and re-checks the status to confirm the print. Only a confirmed OK leads to a
 * font-style reset and a DONE report. Each job opens its own connection, and its streams are
 * always closed in finally, even on the early returns.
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
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class ProfessionNetworkTransmitter extends NetworkTransmitter2 {

    private static final Logger2 professionTransmitterLog = LoggerFactory2.getLogger("ProfessionNetworkTransmitter");

    private final EscInstructionSet instructionSet;

    /**
     * Milliseconds slept after a non-OK pre-send status before that status is reported.
     */
    public static final int STATUS_FAIL_WAIT_MS = 3000;
    /**
     * Milliseconds waited after sending before the first status re-check.
     */
    public static final int STATUS_RECHECK_DELAY_MS = 1000;

    public ProfessionNetworkTransmitter(String puid, DriverContext context, ChannelParamsProvider channelParamsProvider, JobQueue jobQueue, ByteArrayJobBuilder channel, DataSender connection, DriverApi api, EscInstructionSet instructionSet, DriverConfigWrapper configWrapper) {
        super(puid, context, channelParamsProvider, jobQueue, channel, connection, api, configWrapper);
        this.instructionSet = instructionSet;
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper printJobWrapper) {
        boolean result = false;
        if (lock instanceof NetworkChannel) {
            final NetworkChannel networkChannel = (NetworkChannel) lock;
            int readTimeout = this.getReadTimeout(printJobWrapper.isBitmap());
            // 数据发送完成前的异常记为 FAULT，发送完成后回查状态时的异常记为 TIMEOUT
            boolean timeout = false;
            try {
                networkChannel.connectDataSocket(connectionParameter.getConnectTimeout());
                networkChannel.setReadTimeout(readTimeout);
                // The status is read over the freshly connected socket before any job bytes go
                // out.
                DriverStatus driverStatus = networkChannel.checkStatus();
                if (DriverStatus.OK != driverStatus) {
                    professionTransmitterLog.error("onTransmit() puid: {} detector jobId: {} failed, status: {}", puid, printJobWrapper.getJobId(), driverStatus.getStatus());
                    // Any non-OK status ends the job here. After the wait the driver status is
                    // reported, the job gets the matching status from CommonUtils.toJobStatus, and
                    // false is returned without sending; finally still closes the streams.
                    CommonUtils.quietSleep(STATUS_FAIL_WAIT_MS);
                    jobStatusReporter.updateStatus(driverStatus);
                    jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), CommonUtils.toJobStatus(driverStatus));
                    return result;
                }
                channel.build(printJobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] data) throws Exception {
                        networkChannel.transmit3(data);
                        MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                    }

                    @Override
                    public void render(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                        // Unlike the base class, the packet interval is the fixed value from
                        // printFlowControl for bitmaps or from channelFlowControl otherwise, not
                        // one derived from data.length.
                        networkChannel.transmitWithFlowControl2(data, getBuffer(receiptRenderType.isBitmap()), receiptRenderType.isBitmap() ? printFlowControl.getTransmitPackageInterval() : channelFlowControl.getTransmitPackageInterval());
                        MonitorCacheRegistry.addTransmitDataSize(printJobWrapper.getJobId(), data.length);
                    }
                });
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
                timeout = true;
                CommonUtils.quietSleep(STATUS_RECHECK_DELAY_MS);
                // The status is read at most twice: the second read happens only if the first is
                // not OK, and driverStatus keeps the last value read. A non-OK read followed by OK
                // passes; two non-OK reads fail the job.
                boolean validStatus = CommonUtils.isEqual(driverStatus = networkChannel.checkStatus(), DriverStatus.OK);
                if (!validStatus) {
                    validStatus = CommonUtils.isEqual((driverStatus = networkChannel.checkStatus()), DriverStatus.OK);
                }
                if (!validStatus) {
                    // A send that finished but was never confirmed OK is reported as TIMEOUT with
                    // negative feedback, and false is returned.
                    jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.TIMEOUT);
                    PrinterMonitorReporter.getInstance().reportJobFeedback(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
                    return result;
                } else {
                    try {
                        // Sends a font-style command with all three flags false after a confirmed
                        // print; if it fails, the failure is only logged and the job still ends
                        // DONE.
                        networkChannel.transmit3(this.instructionSet.getStyleCommand(false, false, false));
                    } catch (Exception exception) {
                        professionTransmitterLog.error("onTransmit() font clear exception", exception);
                    }
                    PrinterMonitorReporter.getInstance().reportJobFeedback(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
                    jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.DONE);
                }
                result = true;
            } catch (Exception e) {
                // Any exception stores its message on the channel as the error reason and is
                // recorded against this job.
                networkChannel.mErrorReason = ErrorReason.msgOf(e);
                MonitorCacheRegistry.recordJobException(printJobWrapper, e);
                professionTransmitterLog.error("onTransmit() ip -> {}, errorReason -> {}, exception", networkChannel.ip, networkChannel.mErrorReason, e);
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), timeout ? JobStatus.TIMEOUT : JobStatus.FAULT);
            } finally {
                networkChannel.closeStreams();
            }
        }
        return result;
    }

}
