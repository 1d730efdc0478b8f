/*
 * Assembles the MTS4 printer driver from its parts. A ByteArrayJobBuilder turns jobs into bytes,
 * an MTS4Transmitter sends them through an MTS4DriverAdapter connection, and a ChannelMonitor
 * polls that connection at the configured monitor interval. Job results are rewritten before they
 * reach the base class, so the driver's health decides between success and timeout.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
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

public class MTS4Driver extends AbstractPrinterDriver {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("MTS4Driver");

    MTS4Driver(String puid, DriverParams params, ChannelParamsProvider channel, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, params, channel, printerType, instructionSet);
    }

    @Override
    protected JobBuilder createDriver() {
        // Returns the job builder from startTransmitter; no transmitter is started here.
        return startTransmitter();
    }

    @Override
    protected Transmitter createTransmitter() {
        return new MTS4Transmitter(puid, jobStorage, configProvider, jobQueue,
                (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // Polls the connection handler at the monitor interval from connectionParameter.
        return new ChannelMonitor(connectionHandler, this,
                connectionParameter.getMonitorInterval());
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new MTS4DriverAdapter();
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return new AcrDiagnosis(this);
    }

    @Override
    public Logger2 createLogger() {
        return LOGGER;
    }

    /**
     * Any result becomes TIMEOUT while the driver status is not OK; while it is OK, TIMEOUT
     * becomes DONE. Other results pass through. E.g. DONE under DISCONNECT becomes TIMEOUT, while
     * FAULT under OK stays FAULT.
     */
    @Override
    public synchronized void onJobStatus(String jobId, JobStatus status) {

        if (DriverStatus.OK != getStatus()) {
            status = JobStatus.TIMEOUT;
        } else if (JobStatus.TIMEOUT == status) {
            status = JobStatus.DONE;
        }

        super.onJobStatus(jobId, status);
    }

    /**
     * Builds a new instruction set from instructionSet through InstructionParserFactory on every
     * call.
     */
    protected ByteArrayJobBuilder startTransmitter() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

}
