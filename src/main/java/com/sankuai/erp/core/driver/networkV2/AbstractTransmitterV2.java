/*
 * Base for network print transmitters. transmit takes one job from the JobQueue, checks it with
 * canTransmit, and runs the subclass's onTransmit2 while holding the monitor of transmitLock, so
 * threads sending to one device never interleave their data. Jobs flagged isOpenBox go to
 * onOpenBox instead. After a transmission that returns true, releaseOnTransmitted has the
 * DriverContext cancel its connection. Flow-control parameters read in the constructor feed
 * calcPackageInterval, getBuffer and getReadTimeout, which subclasses use to pace and time their
 * writes. calcQueryTimeout sizes the wait for printer feedback.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.Transport;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 使用场景, 多线程发送数据同一个设备需要加锁, 避免出现数据混乱。
 *
 * @param <T>
 * @param <T1>
 */
public abstract class AbstractTransmitterV2<T extends JobBuilder, T1 extends BaseNetworkDriver> implements Transmitter {

    private static final Logger2 LOG = LoggerFactory2.getLogger("AbstractTransmitterV2");

    protected final String puid;

    protected final DriverContext channel;
    // 大块数据流控(如打印图片等)
    protected final FlowControlParameter bulkFlowControl;
    // 普通数据流控
    protected final FlowControlParameter streamFlowControl;

    protected final ConnectionParameter connectionParameter;
    // 任务队列
    protected final JobQueue jobQueue;

    /**
     * Job builder passed in as T; this class only stores it for subclasses.
     */
    protected final T primaryTransmitter;
    // transmitLock 锁
    protected final T1 transmitLock;

    protected final DriverApi jobStatusReporter;

    // 驱动配置
    protected final DriverConfigWrapper driverConfig;

    // 指令集
    protected final InstructionSet instructionSet;

    protected final Transport statusMonitor;

    protected final Logger2 logger;

    protected static final int MAX_RETRY_COUNT = 12;

    public AbstractTransmitterV2(String puid,
                                 DriverContext channel,
                                 ChannelParamsProvider channelParams,
                                 JobQueue jobQueue,
                                 T primaryTransmitter,
                                 T1 transmitLock,
                                 InstructionSet instructionSet,
                                 DriverApi jobStatusReporter,
                                 DriverConfigWrapper driverConfigWrapper,
                                 Transport statusMonitor) {
        this.puid = puid;
        this.channel = channel;
        this.instructionSet = instructionSet;
        bulkFlowControl = channelParams.getPrimaryFlowControl();
        streamFlowControl = channelParams.getSecondaryFlowControl();
        connectionParameter = channelParams.getConnectionParameter();
        this.jobQueue = jobQueue;
        this.primaryTransmitter = primaryTransmitter;
        this.transmitLock = transmitLock;
        this.jobStatusReporter = jobStatusReporter;
        this.driverConfig = driverConfigWrapper;
        this.statusMonitor = statusMonitor;
        // getLogger is called from the constructor, so an override runs before the subclass's own
        // fields are set and must not depend on them. A null result falls back to a logger with
        // this class's name.
        if (getLogger() == null) {
            logger = LoggerFactory2.getLogger("AbstractTransmitterV2");
        } else {
            logger = getLogger();
        }

    }

    @Override
    public void transmit() {
        //从队列中获取1个打印任务
        final PrintJob printJob = jobQueue.take();
        if (printJob != null) {
            PrintJobWrapper printJobWrapper = new PrintJobWrapper(printJob, driverConfig);
            LOG.info("transmit() puid: {}, jobId: {}", puid, printJob.getJobId());
            // A rejected job is reported as not scheduled and marked FAULT without ever taking the
            // lock.
            if (!canTransmit(printJobWrapper)) {
                PrinterMonitorReporter.getInstance().reportJobSchedule(printJob.getPuid(), printJob.getJobId(), false);
                jobStatusReporter.onJobStatus(printJobWrapper.getJobId(), JobStatus.FAULT);
                return;
            }
            PrinterMonitorReporter.getInstance().reportJobSchedule(printJob.getPuid(), printJob.getJobId(), true);
            final boolean afterTransmitted;
            LOG.info("transmit() puid: {}, jobId: {}  mchannel 锁开始", puid, printJob.getJobId());
            // Only the open-box branch and onTransmit2 run under the lock; the monitor report
            // before and the release step after run outside it.
            synchronized (transmitLock) {
                if (printJob.isOpenBox()) {
                    // Returns without calling releaseOnTransmitted, so an open-box job leaves the
                    // channel connection as it was.
                    onOpenBox(printJobWrapper);
                    return;
                }
                LOG.info("transmit() puid: {}, jobId: {}  onTransmit 开始", puid, printJob.getJobId());
                afterTransmitted = onTransmit2(printJobWrapper);
                LOG.info("transmit() puid: {}, jobId: {}  onTransmit 结束", puid, printJob.getJobId());
            }
            // Runs after the lock is released; onTransmit2's result decides whether the channel is
            // cancelled.
            releaseOnTransmitted(printJobWrapper, afterTransmitted);
        }
    }

    /**
     * 传输的条件守卫
     *
     * @param printJob
     * @return
     */
    protected boolean canTransmit(PrintJobWrapper printJob) {
        // Default accepts every job; subclasses override this to reject a job before any data is
        // sent.
        return true;
    }

    protected abstract boolean onTransmit2(PrintJobWrapper printJob);

    protected void onOpenBox(PrintJobWrapper printJob) {
        //do nothing;
    }

    /**
     * 比例内，可以获得一个包间隔时间
     *
     * @param dataLength 本包数据长度
     * @param isBulk     是否为大数据块
     * @return 包间隔时间，单位为毫秒
     */
    protected final int calcPackageInterval(int dataLength, boolean isBulk) {
        // Bulk data gets the fixed bulk interval whenever both that interval and the bulk buffer
        // are positive. Stream data gets the stream interval scaled by how much of the stream
        // buffer this package fills, capped at the full interval. With buffer 1024, interval 100
        // ms and 256 bytes, the ratio is 0.25 and the result 25 ms; 2048 bytes gives 200, cut to
        // 100. A length of zero or less, or a buffer of zero, gives 0.
        int count = 0;
        if (dataLength > 0) {
            if (isBulk) {
                if (bulkFlowControl.getTransmitPackageInterval() > 0
                        && bulkFlowControl.getBuffer() > 0) {
                    count = bulkFlowControl.getTransmitPackageInterval();
                }
            } else if (streamFlowControl.getBuffer() > 0) {
                // 本包数据长度占流控整包数据的比例
                BigDecimal numerator = new BigDecimal(dataLength);
                BigDecimal denominator = new BigDecimal(streamFlowControl.getBuffer());
                // DECIMAL32 limits the quotient to 7 significant digits, so a non-terminating
                // ratio such as 100/3 does not throw ArithmeticException.
                BigDecimal ratio = numerator.divide(denominator, MathContext.DECIMAL32);
                BigDecimal wholeRefers = new BigDecimal(streamFlowControl.getTransmitPackageInterval());
                // intValue truncates, so fractions of a millisecond are dropped: 1 byte against a
                // 1024 buffer with 100 ms gives 0.
                count = ratio.multiply(wholeRefers).intValue();
                count = Math.min(count, streamFlowControl.getTransmitPackageInterval());
            }
        }
        return count;
    }

    protected void releaseOnTransmitted(PrintJobWrapper printJob, boolean afterTransmitted) {
        // Only a transmission that returned true cancels the channel; on false the connection is
        // kept.
        if (afterTransmitted) {
            //释放网络连接
            channel.cancel();
        }
    }

    @Override
    public void cancel() {

    }

    protected int getBuffer(boolean isBulk) {
        return isBulk ? bulkFlowControl.getBuffer()
                : streamFlowControl.getBuffer();
    }

    protected int getReadTimeout(boolean isBulk) {
        return isBulk ? bulkFlowControl.getTransmitReadTimeout()
                : streamFlowControl.getTransmitReadTimeout();
    }

    public Logger2 getLogger() {
        return LOG;
    }

    /**
     * 查询超时时间 = 反馈超时时间 + 传输时间×4
     *
     * @param transmitDuration            // 传输时间
     * @param doublePingNetworkAndArmTime // 是否将超时时间加倍
     * @param bitmapData                  // 是否为bitmap数据
     * @return int
     */
    public int calcQueryTimeout(int transmitDuration, boolean doublePingNetworkAndArmTime, boolean bitmapData) {
        // transmitTime is already doubled and is doubled again below, giving four times the
        // duration. For example, a feedback timeout of 3000 ms and a duration of 500 ms give 3000
        // + 2000 = 5000, or 10000 when doublePingNetworkAndArmTime is set. A negative duration
        // counts as 0.
        int transmitTime = Math.max(transmitDuration, 0) * 2;
        //如果是位图数据,使用位图的反馈超时时间
        int timeout = (bitmapData ? connectionParameter.getQueryBitmapFeedBackTimeout()
                : connectionParameter.getQueryFeedBackTimeout()) + transmitTime * 2;
        return doublePingNetworkAndArmTime ? timeout * 2 : timeout;
    }
}
