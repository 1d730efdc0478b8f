/*
 * Builds the parts of a plain network printer driver and hands them to the base class. A
 * ByteArrayJobBuilder turns jobs into bytes with the instruction set's parser, and a
 * NetworkChannel is the connection. A NetworkTransmitter2 pushes the built bytes over that
 * channel, and a ChannelMonitor checks the channel at the configured interval. The factory methods
 * share the inherited fields, so createTransmitter needs deviceDriver and connectionHandler
 * already built. Subclasses swap in their own channel, transmitter or monitor.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class NetworkDriver2 extends AbstractPrinterDriver {

    private static final Logger2 networkDriverLog = LoggerFactory2.getLogger("NetworkDriver");

    @Override
    protected JobBuilder createDriver() {
        // Whatever this returns becomes deviceDriver, which createTransmitter casts to
        // ByteArrayJobBuilder, so an override must keep returning that type.
        return startTransmitter();
    }

    public NetworkDriver2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }

    protected ByteArrayJobBuilder startTransmitter() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected Transmitter createTransmitter() {
        // The transmitter, monitor and diagnosis are all handed the same connectionHandler field,
        // so they share one channel object.
        return new NetworkTransmitter2(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new ChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new NetworkChannel(puid, connectionParameter);
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return new NetworkDriverDiagnosis(this, connectionParameter, connectionHandler);
    }

    @Override
    public boolean canTransmit() {
        // Returns the inverse of the isEnablePrintWithDriverErrorStatus config flag: true when the
        // flag is off, false when it is on.
        return !Environment.CONFIG.isEnablePrintWithDriverErrorStatus();
    }

    @Override
    public Logger2 createLogger(){
        return networkDriverLog;
    }
}
