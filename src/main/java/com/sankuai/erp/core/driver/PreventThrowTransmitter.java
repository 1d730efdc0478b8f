/*
 * Sends one print job over a byte channel and, when the job asks for it, confirms that the printer
 * is ready before sending and that it printed afterwards. onTransmit2 connects if needed,
 * optionally queries the status, and runs the JobBuilder with a callback that writes the rendered
 * bytes to the channel. It then either waits a fixed time or polls for feedback, and reports DONE,
 * TIMEOUT or FAULT. inBitmapMode is shared across jobs, so a later job or the error path can send
 * the exit-bitmap command. onOpenBox reuses the same connect, build and release steps without any
 * checks.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.assistant.control.ControlCommandFactory;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverControlType;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.networkV2.AbstractTransmitterV2;
import com.sankuai.erp.core.exception.JobBuildException;
import com.sankuai.erp.core.monitor.ErrorReportFormatter;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.HornConfig;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;

public class PreventThrowTransmitter<T extends JobBuilder, T1 extends AbstractChannel> extends AbstractTransmitterV2<T, T1> {
    /**
     * Default pause after sending when feedback is not queried and the configured solinger value
     * is 0.
     */
    final protected static int FEEDBACK_WAIT_MS = 1000;
    protected final Logger2 log;
    /**
     * Stays null unless the instruction set is an EscInstructionSet; the prevent-throw path and
     * queryFeedback2 read their commands from it.
     */
    protected EscInstructionSet feedbackInstruction;
    /**
     * Volatile because the render callbacks set it while other calls read it. It is cleared only
     * after confirmed feedback, or once the exit command is sent at the start of the next checked
     * job.
     */
    protected volatile boolean inBitmapMode = false;

    public PreventThrowTransmitter(final String puid,
                                   final DriverContext printer,
                                   final ChannelParamsProvider jobStatusReporter,
                                   final JobQueue jobQueue,
                                   final T primaryTransmitter,
                                   final T1 transmitLock,
                                   final InstructionSet instructionSet,
                                   final DriverApi driverApi,
                                   final DriverConfigWrapper driverConfig,
                                   final Transport transport) {
        super(puid, printer, jobStatusReporter, jobQueue, primaryTransmitter, transmitLock, instructionSet, driverApi, driverConfig, transport);
        if (instructionSet instanceof EscInstructionSet) {
            feedbackInstruction = (EscInstructionSet) instructionSet;
        }
        // Prefers the logger the superclass provides and falls back to a named one.
        if (getLogger() == null) {
            this.log = LoggerFactory2.getLogger("PreventThrowTransmitter");
        } else {
            this.log = getLogger();
        }
    }

    @Override
    protected boolean onTransmit2(final PrintJobWrapper wrapper) {
        // Tells handleError whether bytes already reached the printer: false reports FAULT and
        // true reports TIMEOUT.
        boolean sent = false;

        try {

            if (!transmitLock.ready) {
                log.info("开始连接，jobid:{}", wrapper.getJobId());
                transmitLock.openSocket(connectionParameter.getConnectTimeout());
            }

            if (wrapper.isEnablePreventThrow()) {
                // The pre-query command goes first, then leftover bytes are drained so that the
                // status read that follows does not pick up stale replies.
                transmitLock.writeBytes(feedbackInstruction.getPreQueryCommand(), streamFlowControl.getTransmitReadTimeout());

                // 读取并丢弃通道中残留的数据
                transmitLock.readDataThrowAway2();

                // 查询打印机状态
                final DriverStatus driverStatus = transmitLock.queryStatus(getReadTimeout(wrapper.isBitmap()));
                // Any status other than OK aborts before building and reports both the driver
                // status and the matching job status; nothing is sent.
                if (DriverStatus.OK != driverStatus) {
                    log.error("onTransmit() puid: {} detector jobId: {} failed, status: {}", puid, wrapper.getJobId(), driverStatus.getStatus());
                    jobStatusReporter.updateStatus(driverStatus);
                    jobStatusReporter.onJobStatus(wrapper.getJobId(), CommonUtils.toJobStatus(driverStatus));
                    return false;
                }
                // A previous job that ended mid-bitmap without confirmation leaves the printer in
                // bitmap mode, so it is switched out before new data is sent.
                if (this.inBitmapMode && this.channel != null) {
                    this.channel.sendControlCommand(ControlCommandFactory.create(DriverControlType.EXIT_BITMAP_MODE));
                    this.inBitmapMode = false;
                }
            }

            log.info("开始转换，jobid:{}", wrapper.getJobId());
            // The returned size feeds the feedback timeout below, and every write path also adds
            // its byte count to the job's transfer statistics.
            int size = this.primaryTransmitter.build(wrapper, new ByteArrayJobBuilder.ByteArrayCallback() {

                @Override
                public void write(byte[] data) throws Exception {
                    transmitLock.writeBytes(data, streamFlowControl.getTransmitReadTimeout());
                    MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), data.length);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type) throws Exception {

                    if (type.isBitmap()) {
                        inBitmapMode = true;
                    }
                    transmitLock.writeBytesRange(data,
                            getBuffer(type.isBitmap()),
                            calcPackageInterval(data.length, type.isBitmap()));
                    MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), data.length);
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type, int packageSize) throws Exception {
                    // A positive packageSize sends the data as one package of its full length and
                    // passes packageSize in the argument slot that render fills with
                    // calcPackageInterval. Zero or a negative value falls back to render.
                    if (packageSize <= 0) {
                        render(data, type);
                    } else {
                        if (type.isBitmap()) {
                            inBitmapMode = true;
                        }
                        transmitLock.writeBytesRange(data, data.length, packageSize);
                        MonitorCacheRegistry.addTransmitDataSize(wrapper.getJobId(), data.length);
                    }
                }
            });
            log.info("发送完成，jobid:{}", wrapper.getJobId());
            if (!wrapper.isEnablePreventThrow()) {
                // Without feedback the code just sleeps: FEEDBACK_WAIT_MS when solinger is 0,
                // otherwise the configured waiting time.
                CommonUtils.quietSleep(HornConfig.getSolinger() == 0 ? FEEDBACK_WAIT_MS : HornConfig.getWaitingTime());
            } else {
                transmitLock.readDataThrowAway2();
                // The timeout is derived from the built size plus the repeat and bitmap flags.
                final int queryTimeout = calcQueryTimeout(size, wrapper.isRepeat(), wrapper.isBitmap());
                // 数据已发出，此后的失败按超时处理
                sent = true;
                if (!queryFeedback2(queryTimeout)) {
                    PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(wrapper.getPuid(), wrapper.getJobId(), false);
                    jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.TIMEOUT);
                    return false;
                }
                // Confirmed feedback ends the job, so bitmap mode no longer needs an exit command.
                inBitmapMode = false;
            }
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(wrapper.getPuid(), wrapper.getJobId(), true);
            // 结束任务，设置任务状态
            jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.DONE);
            return true;
        } catch (final JobBuildException e) {
            handleError(wrapper, sent, e);
            PrinterMonitorReporter.getInstance().reportJobTransfer(wrapper.getPuid(), wrapper.getJobId(), false, ErrorReportFormatter.formatErrorReport("任务构建报错 ", e));
        } catch (final IOException | TransmitterException e) {
            handleError(wrapper, sent, e);
            PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(wrapper.getPuid(), wrapper.getJobId(), false);
        } catch (final Exception e) {
            handleError(wrapper, sent, e);
            PrinterMonitorReporter.getInstance().reportJobTransfer(wrapper.getPuid(), wrapper.getJobId(), false, ErrorReportFormatter.formatErrorReport("未知报错 ", e));
        } finally {
            // The channel is released only when it is no longer marked ready, so a connection that
            // is still ready is kept for the next job.
            if (!transmitLock.ready) {
                transmitLock.release2();
            }
        }
        return false;
    }

    /**
     * 处理异常
     */
    public void handleError(final PrintJobWrapper wrapper, final boolean sent, Exception e) {
        // Stores the error on the channel, records it for the job, and reports the driver as
        // DISCONNECT whatever the exception type.
        transmitLock.errorReason = ErrorReason.msgOf(e);
        MonitorCacheRegistry.recordJobException(wrapper, e);
        log.error("onTransmit() ip:{},errorReason:{} exception", transmitLock.identifier, transmitLock.errorReason, e);

        // For checked jobs the exit-bitmap command is posted, but inBitmapMode stays set, so the
        // next checked job also sends its own exit.
        if (wrapper.isEnablePreventThrow()) {
            if (this.inBitmapMode && this.channel != null) {
                this.channel.postControlCommand(ControlCommandFactory.create(DriverControlType.EXIT_BITMAP_MODE));
            }
        }

        jobStatusReporter.onJobStatus(wrapper.getJobId(), sent ? JobStatus.TIMEOUT : JobStatus.FAULT);
        jobStatusReporter.updateStatus(DriverStatus.DISCONNECT);
    }

    /**
     * 主打印机任务执行后, 需要从打印机通道中读取打印任务的执行结果
     * 在有效期(timeoutMs)内尝试从打印机中读取反馈状态
     * 在反馈状态为准备就绪之后进行规范化收尾清理操作
     *
     * @param timeoutMs 等待反馈状态有效期
     * @return 成功获取反馈结果返回true
     */
    public boolean queryFeedback2(final int timeoutMs) throws Exception {
        long timeout = TimeUtils.currentMillis();

        // The loop runs until timeoutMs has elapsed since entry, and timeoutMs is also passed to
        // every read.
        while (TimeUtils.currentMillis() - timeout <= timeoutMs) {
            byte[] buffer = new byte[1];
            // 等待设备反馈
            final int readSize = transmitLock.readBytesInto(feedbackInstruction.getFeedbackQueryCommand(), buffer, connectionParameter.getConnectTimeout(), timeoutMs);
            log.info("{}: sendPrintFeedback(), feedback: {}", puid, ByteUtil.toHexString(buffer));

            // When no byte is read, the wait ends at once with false instead of retrying.
            if (readSize <= 0) {
                return false;
            }
            // 判断设备是否准备就绪
            if (!isFeedbackReady(buffer[0])) {
                // A byte with both bits 3 and 4 set counts as not ready, so the feedback query is
                // sent again on the next pass until the window ends.
                continue;
            }
            try {
                // 清除字体样式
                transmitLock.writeBytes(feedbackInstruction.getStyleCommand(false, false, false), streamFlowControl.getTransmitReadTimeout());
            } catch (Exception ex) {
                // A failed font reset is only logged, and the job still counts as confirmed.
                log.error("onTransmit() font clear exception", ex);
            }
            // 至此准备工作完成
            return true;
        }
        log.error("{}: queryFeedback() 读取状态超时", puid);

        return false;
    }

    /**
     * 判断设备返回的反馈是否表示打印机处于"已准备就绪"的状态
     *
     * @param feedback 设备反馈字节
     * @return 成功返回true
     */
    protected boolean isFeedbackReady(final byte feedback) {
        // 第3位与第4位同时置位时视为未就绪
        return !(ByteUtil.isBitSet(feedback, 3) && ByteUtil.isBitSet(feedback, 4));
    }

    @Override
    protected void onOpenBox(final PrintJobWrapper wrapper) {
        try {
            if (!transmitLock.ready) {
                transmitLock.openSocket(connectionParameter.getConnectTimeout());
            }

            // Build output goes straight to the channel, with no status query, no feedback and no
            // transfer statistics; any failure marks the job FAULT.
            this.primaryTransmitter.build(wrapper, new ByteArrayJobBuilder.ByteArrayCallback() {

                @Override
                public void write(byte[] data) throws Exception {
                    transmitLock.writeBytes(data, streamFlowControl.getTransmitReadTimeout());
                }

                @Override
                public void render(byte[] data, ReceiptRenderType type) throws Exception {
                    transmitLock.writeBytesRange(data,
                            getBuffer(type.isBitmap()),
                            calcPackageInterval(data.length, type.isBitmap()));
                }
            });
            // 结束任务，设置任务状态
            jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.DONE);
        } catch (final Exception e) {
            log.error("onOpenCashBox() exception", e);
            jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.FAULT);
        } finally {
            if (!transmitLock.ready) {
                transmitLock.release2();
            }
        }
    }
}
