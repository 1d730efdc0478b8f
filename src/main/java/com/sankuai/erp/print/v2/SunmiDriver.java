/*
 * Driver of the Sunmi built-in printer: MTS4Driver's job builder, transmitter and monitor, with the
 * Sunmi printer service (PrinterService) as its channel. Connect initialises the printer through
 * the service, job bytes go to the service whole and its result comes back to the transmitter, and
 * the status is OK while the service is bound.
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

class SunmiDriver extends MTS4Driver {

    SunmiDriver(String puid, DriverParams params, ChannelParamsProvider channel, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, params, channel, printerType, instructionSet);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new AbstractCallbackDataSender() {
            @Override
            public void send(byte[] bytes, AsyncTransmitter.StatusListener listener) {
                PrinterService.print(bytes, listener);
            }

            @Override
            public void send(byte[] bytes, int pageLength, int interval, AsyncTransmitter.StatusListener listener) {
                PrinterService.print(bytes, listener);
            }

            @Override
            public void connect(final DataSender.ConnectCallback cb) {
                PrinterService.initPrinter(new PrinterService.InitListener() {
                    @Override
                    public void onResult(boolean result) {
                        cb.onConnectResult(result);
                    }
                });
            }

            @Override
            public void release() {
            }

            @Override
            public DriverStatus monitor() {
                return PrinterService.isConnected() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            }

            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                return null;
            }
        };
    }
}
