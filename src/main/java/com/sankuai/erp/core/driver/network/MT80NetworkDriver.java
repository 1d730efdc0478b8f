/*
 * V1 network driver for MT80 printers: the MT printers' driver (NetworkDriver, MtPrtChannelMonitor
 * polling), as the V2 factory also gives MT80, MTPRT and MTDP one driver.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public class MT80NetworkDriver extends NetworkDriver {

    public MT80NetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider,
                             DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }
}
