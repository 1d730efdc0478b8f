/*
 * A NetworkDriver2 variant that swaps in ProfessionNetworkChannel and
 * ProfessionNetworkTransmitter, the latter also given the ESC instruction set. It turns off the
 * monitor's periodic channel check and resets the driver status to OK whenever a job finishes
 * DONE.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class ProfessionNetworkDriver extends NetworkDriver2 {

    private static final Logger2 professionDriverLog = LoggerFactory2.getLogger("ProfessionNetworkDriver");

    public ProfessionNetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    public boolean canTransmit() {
        // Always false, whatever the config flag that NetworkDriver2 consults.
        return false;
    }

    @Override
    protected Transmitter createTransmitter() {
        return new ProfessionNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, instructionSet.getEscInstructionSet(), configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new ProfessionNetworkChannel(puid, connectionParameter);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new ChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval()) {
            @Override
            protected void checkChannel() {
                // no op
            }
        };
    }

    @Override
    protected void handleJobStatus(JobStatus jobStatus) {
        super.handleJobStatus(jobStatus);
        // super runs first; a DONE job then clears any earlier error status, and the transmitter
        // reports DONE only after a status check has come back OK.
        if (JobStatus.DONE == jobStatus) {
            updateStatus(DriverStatus.OK);
        }
    }

    @Override
    public Logger2 createLogger(){
        return professionDriverLog;
    }
}
