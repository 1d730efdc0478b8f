/*
 * Driver of the printer behind the Meituan hardware SDK service: MTS4Driver's job builder,
 * transmitter and monitor, with MTHardwareSdkService as its channel. Connect reports whether the
 * SDK is ready (asking it to initialise when not), job bytes go to the service whole and its result
 * comes back to the transmitter, and status and hardware information are the service's.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.AbstractCallbackDataSender;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;

class ServicePrinterDriver extends MTS4Driver {

    ServicePrinterDriver(String puid, DriverParams params, ChannelParamsProvider channel, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, params, channel, printerType, instructionSet);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new AbstractCallbackDataSender() {
            @Override
            public void send(byte[] bytes, AsyncTransmitter.StatusListener listener) throws Exception {
                MTHardwareSdkService.print(bytes, listener);
            }

            @Override
            public void send(byte[] bytes, int pageLength, int interval, AsyncTransmitter.StatusListener listener) throws Exception {
                MTHardwareSdkService.print(bytes, listener);
            }

            @Override
            public void connect(DataSender.ConnectCallback cb) {
                cb.onConnectResult(MTHardwareSdkService.isReady());
            }

            @Override
            public void release() {
            }

            @Override
            public DriverStatus monitor() {
                return MTHardwareSdkService.getDriverStatus();
            }

            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                return MTHardwareSdkService.getHardwareInfo();
            }
        };
    }
}
