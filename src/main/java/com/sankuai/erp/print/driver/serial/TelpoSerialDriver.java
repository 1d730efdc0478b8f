/*
 * Assembles the parts of a printer driver for this serial printer. They are a ByteArrayJobBuilder
 * using the parser created for the configured instruction set, a TelpoSerialChannel as connection
 * handler, and a TelpoSerialTransmitter wired to both. A ChannelMonitor serves as job handler and
 * SerialDiagnosis provides diagnostics, while the driver's own logger is shared through
 * createLogger.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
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

/**
 * 泰堡一体机串口
 */
public class TelpoSerialDriver extends AbstractPrinterDriver {

    private static final Logger2 log = LoggerFactory2.getLogger("TelpoSerialDriver");

    @Override
    protected JobBuilder createDriver() {
        return createByteArrayJobBuilder();
    }

    public TelpoSerialDriver(String puid,
                             DriverParams printerConfig,
                             ChannelParamsProvider s,
                             DriverType driverType,
                             DriverInstructionSet driverInstructionSet) {
        super(puid, printerConfig, s, driverType, driverInstructionSet);
    }

    protected ByteArrayJobBuilder createByteArrayJobBuilder() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast relies on createDriver having produced a ByteArrayJobBuilder.
        return new TelpoSerialTransmitter(
                puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver,
                connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // Uses the same connection handler the transmitter sends through, with the driver itself
        // and 3000 as the other arguments.
        return new ChannelMonitor(connectionHandler, this, 3000);
    }

    @Override
    protected DataSender createConnectionHandler() {
        // The puid is the key the channel passes to SerialDeviceManager.findSerial; with no match,
        // the channel's default flow settings apply.
        return new TelpoSerialChannel(puid);
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return new SerialDiagnosis(this);
    }

    @Override
    public Logger2 createLogger() {
        return log;
    }
}
