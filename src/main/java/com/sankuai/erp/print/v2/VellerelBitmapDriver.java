/*
 * Builds a printer driver that renders jobs to bitmaps and queues them with CentermMobileService,
 * using CentermMobileDriver as its connection handler. The base class calls the factory methods
 * below to assemble the parts. These are a CommonJobBuilder with an ESC processor made from the
 * instruction set, a VellerelBitmapTransmitter that sends each job, and a ChannelMonitor that polls
 * the connection handler at the configured monitor interval. Every job result passes through
 * onJobStatus, which rewrites it against the driver's current status before the base class handles
 * it.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.print.utils.EscProcessorFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class VellerelBitmapDriver extends AbstractPrinterDriver {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelSdkDriver");

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }

    public VellerelBitmapDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, driverInstructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast throws ClassCastException unless deviceDriver is a CommonJobBuilder, which is
        // the type startTransmitter creates.
        return new VellerelBitmapTransmitter(puid, jobStorage, configProvider, jobQueue,
                (CommonJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // The monitor polls connectionHandler, the CentermMobileDriver from
        // createConnectionHandler, every monitor interval from the connection parameters.
        return new ChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    protected CommonJobBuilder startTransmitter() {
        return new CommonJobBuilder(jobStorage, EscProcessorFactory.createEscProcessor(instructionSet));
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new CentermMobileDriver();
    }


    @Override
    public Logger2 createLogger() {
        return log;
    }

    @Override
    public void onJobStatus(String jobId, JobStatus jobStatus) {
        log.info("status: {}", jobStatus.getStatus());

        // The status is read and the result rewritten under the driver's own lock. For example, OK
        // with TIMEOUT becomes DONE, OK with FAULT stays FAULT, and anything reported while the
        // status is not OK, even DONE, becomes TIMEOUT.
        synchronized (this) {
            //如果驱动不可用，就直接认为打印失败，如果为超时，就先设置为DONE
            if (DriverStatus.OK != getStatus()) {
                jobStatus = JobStatus.TIMEOUT;
            } else if (JobStatus.TIMEOUT == jobStatus) {
                jobStatus = JobStatus.DONE;
            }
        }

        super.onJobStatus(jobId, jobStatus);
    }
}
