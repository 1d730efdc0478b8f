/*
 * A NetworkDriver2 whose transmitter is RPDetectorNetworkTransmitter and whose channel is an
 * RPNetworkChannel that can read hardware details through that transmitter. Its job handler is a
 * NetworkMonitor instead of a ChannelMonitor.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class RPNetworkDriver extends NetworkDriver2 {

    private static final Logger2 rpDriverLog = LoggerFactory2.getLogger("RPNetworkDriver");

    public RPNetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        return new RPDetectorNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new RPNetworkChannel(puid, connectionParameter) {
            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                DriverHardWareInfo hardWareInfo = null;
                // A version query is made only when the channel has an IP and the driver holds no
                // hardware info yet; otherwise the driver's stored hardWareInfo is returned as it
                // is, which may be null.
                if (!PrinterTextUtils.isEmpty(ip) && RPNetworkDriver.this.getHardWareInfo() == null) {
                    // The transmitter is read when this is called, so if none exists yet, or it is
                    // of another type, this returns null.
                    if (RPNetworkDriver.this.transmitter instanceof RPDetectorNetworkTransmitter) {
                        RPDetectorNetworkTransmitter networkTransmitter = (RPDetectorNetworkTransmitter) RPNetworkDriver.this.transmitter;
                        // checkVersion2 fills this buffer with the reply; when the result is
                        // VERSION_DEFAULT the contents are ignored and null is returned.
                        byte[] ret = new byte[30];
                        RPDetectorNetworkTransmitter.Version version = networkTransmitter.checkVersion2(this, ret);
                        if (version != RPDetectorNetworkTransmitter.Version.VERSION_DEFAULT) {
                            String response = null;
                            try {
                                // The reply bytes are decoded as GBK to give the model version; if
                                // decoding throws, response stays null and no info is built.
                                int len = ret.length;
                                while (len > 0 && ret[len - 1] == 0) {
                                    len--;
                                }
                                response = new String(ret, 0, len, "GBK");
                            } catch (Exception e) {
                                rpDriverLog.error("queryDriverHardWareInfo() -> ", e);
                            }
                            if (!PrinterTextUtils.isEmpty(response)) {
                                hardWareInfo = new DriverHardWareInfo();
                                hardWareInfo.setPuid(puid);
                                // The MAC comes from a host lookup on the channel's IP, not from
                                // the version reply.
                                hardWareInfo.setMac(NetworkUtils.queryHostInfo(ip));
                                hardWareInfo.setModelVersion(response);
                            }
                        }
                    }

                } else {
                    hardWareInfo = RPNetworkDriver.this.hardWareInfo;
                }
                return hardWareInfo;
            }

        };
    }

    @Override
    protected JobCleaner createJobHandler() {
        // A NetworkMonitor takes the place of the ChannelMonitor used by NetworkDriver2, with the
        // same handler and interval.
        return new NetworkMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    @Override
    public Logger2 createLogger(){
        return rpDriverLog;
    }
}
