/*
 * Driver for the printer reached through VellerelCommChannel. A ByteArrayJobBuilder with the chained
 * processor for the instruction set turns jobs into bytes, and VellerelTransmitter sends them. A
 * ChannelMonitor watches the channel at the configured monitor interval. onJobStatus rewrites each
 * job result against the driver's status before the base class receives it.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.print.utils.PrintProcessors;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class VellerelSerialDriver extends AbstractPrinterDriver {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelDriver");

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }

    public VellerelSerialDriver(String puid, DriverParams parameter, ChannelParamsProvider connectionInfo, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, parameter, connectionInfo, printerType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast throws ClassCastException unless deviceDriver is a ByteArrayJobBuilder, which
        // is the type startTransmitter creates.
        return new VellerelTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new ChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    protected ByteArrayJobBuilder startTransmitter() {
        // Each call creates a new builder over the driver's jobStorage.
        return new ByteArrayJobBuilder(jobStorage, PrintProcessors.createChainedProcessor(instructionSet));
    }

    @Override
    protected DataSender createConnectionHandler() {
        // Each call creates a new channel; its monitor reports VellerelPrinterManager's status.
        return new VellerelCommChannel();
    }


    @Override
    public Logger2 createLogger() {
        return log;
    }

    @Override
    public void onJobStatus(String jobId, JobStatus jobStatus) {
        log.info("status: {}", jobStatus.getStatus());

        // For example, with the driver OK a TIMEOUT result becomes DONE and FAULT stays FAULT.
        // With the driver disconnected, every result, including DONE, is passed on as TIMEOUT.
        synchronized (this) {
            //如果驱动不可用(断开)，就直接认为打印失败，如果为超时，就先设置为DONE
            if (DriverStatus.OK != getStatus()) {
                jobStatus = JobStatus.TIMEOUT;
            } else if (JobStatus.TIMEOUT == jobStatus) {
                jobStatus = JobStatus.DONE;
            }
        }
        super.onJobStatus(jobId, jobStatus);
    }

}
