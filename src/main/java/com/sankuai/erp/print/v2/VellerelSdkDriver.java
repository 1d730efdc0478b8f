/*
 * Driver that prints through VellerelSdkService using SDK command objects instead of raw bytes. A
 * VellerelJobBuilder with the bitmap processor turns jobs into Printer.c commands, and
 * VellerelSdkTransmitter sends them. A ChannelMonitor polls a VellerelCommChannel whose monitor is
 * overridden to read VellerelSdkService's status. onJobStatus applies the same result rewrite against
 * the driver status as the other drivers in this package.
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
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.print.utils.PrintProcessors;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class VellerelSdkDriver extends AbstractPrinterDriver {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelSdkDriver");

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }

    public VellerelSdkDriver(String puid, DriverParams parameter, ChannelParamsProvider connectionInfo, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, parameter, connectionInfo, printerType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast throws ClassCastException unless deviceDriver is a VellerelJobBuilder, which is
        // the type startTransmitter creates.
        return new VellerelSdkTransmitter(puid, jobStorage, configProvider, jobQueue, (VellerelJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new ChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    protected VellerelJobBuilder startTransmitter() {
        return new VellerelJobBuilder(jobStorage, PrintProcessors.createBitmapProcessor(instructionSet));
    }

    @Override
    protected DataSender createConnectionHandler() {
        // Only monitor is overridden: connect and writes still go to VellerelPrinterManager, while
        // the status the ChannelMonitor sees comes from VellerelSdkService.
        return new VellerelCommChannel() {
            @Override
            public DriverStatus monitor() {
                return VellerelSdkService.getDriverStatus();
            }
        };
    }


    @Override
    public Logger2 createLogger() {
        return log;
    }

    @Override
    public void onJobStatus(String jobId, JobStatus jobStatus) {
        log.info("status: {}", jobStatus.getStatus());

        // For example, with the driver OK a TIMEOUT result becomes DONE and FAULT stays FAULT.
        // With the driver not OK, even DONE is passed on as TIMEOUT.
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
