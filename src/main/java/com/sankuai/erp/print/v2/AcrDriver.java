/*
 * Drives the on-device printer reached through ACR2Driver. The base driver class is given an
 * asynchronous transmitter, a byte-array job builder made from the configured instruction set, and
 * a ChannelMonitor that polls the connection. Job status reports are rewritten against the
 * driver's own health before the base class records them. A job on a faulty driver therefore ends
 * as a timeout, and a timeout on a healthy driver ends as done.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class AcrDriver extends AbstractPrinterDriver<ByteArrayJobBuilder> {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AcrDriver");

    @Override
    protected ByteArrayJobBuilder createDriver() {
        // The job builder returned is the ByteArrayJobBuilder from startTransmitter, which shares
        // this driver's job storage.
        return startTransmitter();
    }

    /**
     * Package-private, so instances come from AndroidDriverFactory when the requested type is ACR.
     */
    AcrDriver(String puid, DriverParams driverParams, ChannelParamsProvider parameter,
              DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, parameter, driverType, driverInstructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // Passes the inherited connectionHandler, jobQueue, storage and config fields, so the
        // transmitter gets whatever they hold at the moment the base class calls this.
        return new AsyncTransmitter<>(puid, jobStorage, configProvider, jobQueue,
                deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // The polling period comes from the connection parameters supplied at construction.
        return new ChannelMonitor(connectionHandler, this, this.connectionParameter.getMonitorInterval());
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new ACR2Driver();
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return new AcrDiagnosis(this);
    }

    @Override
    public Logger2 createLogger() {
        return LOG;
    }

    @Override
    public synchronized void onJobStatus(String transactionId, JobStatus status) {
        // 驱动状态异常时任务按超时处理，驱动正常时超时按完成处理
        if (DriverStatus.OK != getStatus()) {
            status = JobStatus.TIMEOUT;
        } else if (JobStatus.TIMEOUT == status) {
            status = JobStatus.DONE;
        }
        // Example: with status OK and TIMEOUT reported, DONE is passed on; with any other status
        // and DONE reported, TIMEOUT is passed on. Synchronized, so concurrent reports for this
        // driver are rewritten and forwarded one at a time.
        super.onJobStatus(transactionId, status);
    }

    protected ByteArrayJobBuilder startTransmitter() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }
}
