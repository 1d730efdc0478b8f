/*
 * Builds a driver whose connection, monitoring and sending all go through the print app's service.
 * The constructor fixes the type to PRINTER_APP_DRIVER whatever brand argument is passed, and
 * tightens the monitor and transmit intervals. The factory methods plug in a CommonJobBuilder, a
 * PrintAppTransmitter, a ChannelMonitor and a PrintAppServiceChannel that takes driverName as its
 * puid. A NOT_EXIST status triggers a fresh connect, which for this channel sends the printer
 * configuration to the service again.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.AbstractJobBuilder;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelMonitorControl;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.driver.JobProcessorChainFactory;
import com.sankuai.erp.core.driver.TransmitterControl;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class PrintAppServiceDriver extends AbstractDriver {

    private static final Logger LOG = LoggerFactory.getLogger("PrintAppServiceDriver");

    /**
     * 构造方法
     *
     * @param driverName     驱动名称
     * @param params         驱动参数
     * @param connectionSets 连接参数设置
     * @param brand          驱动类型（固定使用PRINTER_APP_DRIVER）
     * @param model          指令集
     */
    public PrintAppServiceDriver(String driverName, DriverParams params, ConnectionSettings connectionSets, DriverType brand, DriverInstructionSet model) {
        // The brand parameter is ignored and the type is always PRINTER_APP_DRIVER.
        super(driverName, params, connectionSets, DriverType.PRINTER_APP_DRIVER, model);
        if (connectionSets.getConnectionParameter() != null) {
            ConnectionParameter parameter = connectionSets.getConnectionParameter();
            // Sets monitor interval 500 and transmit interval 1 only when connection parameters
            // exist. Otherwise the defaults of the settings stand.
            parameter.setMonitorInterval(500);
            parameter.setTransmitJobInterval(1);
        }
    }

    @Override
    protected AbstractJobBuilder createDriverCore() {
        return startTransmitter();
    }

    @Override
    protected TransmitterControl createTransmitter() {
        // The cast assumes jobBuilder is the CommonJobBuilder produced by startTransmitter.
        return new PrintAppTransmitter(driverName, jobQueue, executor, flowControl, (CommonJobBuilder) jobBuilder, channel, this, listener);
    }

    @Override
    protected ChannelMonitorControl createMonitor() {
        // The interval used here is the 500 set in the constructor when connection parameters were
        // present.
        return new ChannelMonitor(channel, this, connectionParameter.getMonitorInterval());
    }

    @Override
    protected DriverChannel createConnector() {
        // driverName is passed in the puid position, so the driver name must be the printer's
        // puid.
        return new PrintAppServiceChannel(driverName, brand, model, type);
    }

    @Override
    public Diagnosticable getDiagnosable() {
        // A new checker is built on each call, bound to this driver's status.
        return new PrintAppDiagnosisChecker(this);
    }

    @Override
    public Logger createLogger() {
        return LOG;
    }

    @Override
    public void onStatus(DriverStatus status) {
        super.onStatus(status);
        // NOT_EXIST is also what the manager returns when the service cannot be reached, so this
        // reconnects after a service outage.
        if (DriverStatus.NOT_EXIST == status) {
            connect();
        }
    }

    /**
     * Despite its name this only builds the job builder: a CommonJobBuilder over jobQueue with a
     * processor chain for the driver's instruction set.
     */
    protected CommonJobBuilder startTransmitter() {
        return new CommonJobBuilder(jobQueue, JobProcessorChainFactory.buildProcessorChain(instructionSet));
    }


}
