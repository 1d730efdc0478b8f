/*
 * Base for workers that move one queued print job at a time to a channel. transmit takes from the
 * queue, wraps the job with the driver config and checks canTransmit. It then runs the cash-box or
 * transmit step while holding the shared DataSender monitor, so jobs sharing that sender never
 * overlap. Subclasses implement onTransmit3 and may override the hooks. The flow-control helpers
 * choose print or channel parameters for pacing, buffering and timeouts.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.math.BigDecimal;
import java.math.MathContext;

public abstract class AbstractTransmitter<T extends JobBuilder> implements Transmitter {
    private static final Logger2 logger2 = LoggerFactory2.getLogger("AbstractTransmitter");
    protected final String puid;
    protected final DriverContext jobListener;
    protected final FlowControlParameter printFlowControl;
    protected final FlowControlParameter channelFlowControl;
    protected final ConnectionParameter connectionParameter;
    protected final JobQueue jobQueue;
    protected final T channel;
    protected final DataSender lock;
    protected final DriverApi jobStatusReporter;

    protected final DriverConfigWrapper driverConfigWrapper;

    protected final Logger2 logger;


    /**
     * Flow-control and connection parameters are read from the provider once here, so later
     * provider changes are not seen.
     */
    public AbstractTransmitter(String puid, DriverContext jobListener, ChannelParamsProvider paramsProvider, JobQueue queue,
                               T channel, DataSender lock, DriverApi reporter, DriverConfigWrapper driverConfigWrapper) {
        this.puid = puid;
        this.jobListener = jobListener;
        this.printFlowControl = paramsProvider.getPrimaryFlowControl();
        this.channelFlowControl = paramsProvider.getSecondaryFlowControl();
        this.connectionParameter = paramsProvider.getConnectionParameter();
        this.jobQueue = queue;
        this.channel = channel;
        this.lock = lock;
        this.jobStatusReporter = reporter;
        this.driverConfigWrapper = driverConfigWrapper;
        // getLogger is overridable and runs before subclass fields are set; a null result falls
        // back to the default logger.
        if (getLogger() == null) {
            this.logger = LoggerFactory2.getLogger("AbstractTransmitter");
        } else {
            this.logger = getLogger();
        }
    }

    @Override
    public void transmit() {
        PrintJob printJob = jobQueue.take();
        // take waits for a job; a null (the wait was interrupted) makes this call a no-op. Each call
        // handles at most one job.
        if (printJob != null) {
            PrintJobWrapper printJobWrapper = new PrintJobWrapper(printJob, driverConfigWrapper);
            logger2.info("transmit() puid: {}, jobId: {}", puid, printJob.getJobId());
            // A rejected job is reported as not scheduled and marked FAULT without touching the
            // channel.
            if (!canTransmit(printJobWrapper)) {
                PrinterMonitorReporter.getInstance().reportJobSchedule(printJob.getPuid(), printJob.getJobId(), false);
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.FAULT);
                return;
            }
            PrinterMonitorReporter.getInstance().reportJobSchedule(printJob.getPuid(), printJob.getJobId(), true);
            logger2.info("transmit() puid: {}, jobId: {}  mchannel 锁开始", puid, printJob.getJobId());
            boolean isTransmitSuccess;
            synchronized (lock) {
                // Cash-box jobs return directly from inside the lock, so onTransmitFinished is
                // never called for them.
                if (printJob.isOpenBox()) {
                    onOpenCashBox2(printJobWrapper);
                    return;
                }
                logger2.info("transmit() puid: {}, jobId: {}  onTransmit 开始", puid, printJob.getJobId());
                isTransmitSuccess = onTransmit3(printJobWrapper);
                logger2.info("transmit() puid: {}, jobId: {}  onTransmit 结束", puid, printJob.getJobId());
            }
            // This runs after the lock is released, so success callbacks do not block other jobs
            // waiting on the sender.
            onTransmitFinished(printJobWrapper, isTransmitSuccess);
        }
    }

    @Override
    public void cancel() {

    }

    protected boolean canTransmit(PrintJobWrapper printJobWrapper) {
        return true;
    }

    protected abstract boolean onTransmit3(PrintJobWrapper printJobWrapper);

    /**
     * 钱箱缺省未实现<br/>
     * 实现了钱箱的驱动，请覆写此方法。
     *
     * @param printJobWrapper 打印任务
     */
    protected void onOpenCashBox2(PrintJobWrapper printJobWrapper) {
    }

    /**
     * 处理发送结束事件
     *
     * @param printJobWrapper 任务
     * @param success         最后结果
     */
    protected void onTransmitFinished(PrintJobWrapper printJobWrapper, boolean success) {
        // Failures are not reported here; only a success notifies the listener.
        if (success) {
            jobListener.onJobSuccess();
        }
    }

    /**
     * 计算从sdk数据发送到外设的写入间隔
     *
     * @param dataSize        数据大小
     * @param printFlowCtrl 是否打印数据
     * @return 写入间隔
     */
    protected final int calcTransmitInterval(int dataSize, boolean printFlowCtrl) {
        // For print data, the configured interval is used unchanged when both it and the buffer
        // are positive. For channel data, the interval is scaled by data size over buffer,
        // truncated and capped at the full interval. For example, a buffer of 1024 and an interval
        // of 50 give 25 for 512 bytes and 50 for 4096 bytes. A zero or negative size, or a zero
        // buffer, gives 0.
        int packageInterval = 0;
        if (dataSize > 0) {
            if (printFlowCtrl) {
                if (this.printFlowControl.getTransmitPackageInterval() > 0 && this.printFlowControl.getBuffer() > 0) {
                    packageInterval = this.printFlowControl.getTransmitPackageInterval();
                }
            } else {
                if (this.channelFlowControl.getBuffer() > 0) {
                    packageInterval = new BigDecimal(dataSize).divide(new BigDecimal(this.channelFlowControl.getBuffer()), MathContext.DECIMAL32)
                            .multiply(new BigDecimal(this.channelFlowControl.getTransmitPackageInterval()))
                            .intValue();
                    packageInterval = Math.min(packageInterval, this.channelFlowControl.getTransmitPackageInterval());
                }
            }
        }
        return packageInterval;
    }

    protected int getBuffer(boolean printFlowCtrl) {
        return printFlowCtrl ? this.printFlowControl.getBuffer() : this.channelFlowControl.getBuffer();
    }

    protected int getReadTimeout(boolean printFlowCtrl) {
        return printFlowCtrl ? this.printFlowControl.getTransmitReadTimeout() : this.channelFlowControl.getTransmitReadTimeout();
    }

    /**
     * 允许日志子类覆写
     *
     * @return 日志器
     */
    public Logger2 getLogger() {
        return logger2;
    }

    /**
     * 计算超时等待时间
     *
     * @param length        发送数据长度
     * @param onlyReadState true-查询状态
     * @param isPrintData   是否打印数据
     * @return 等待时间
     */
    public int calcTimeout(int length, boolean onlyReadState, boolean isPrintData) {
        // Negative lengths count as 0. With a read timeout of 1000 and a length of 100 this gives
        // 1200, or 2400 for a state-only query.
        int _length = length < 0 ? 0 : length;
        int timeout = getReadTimeout(isPrintData) + _length * 2;
        if (onlyReadState) {
            timeout *= 2;
        }
        return timeout;
    }
}
