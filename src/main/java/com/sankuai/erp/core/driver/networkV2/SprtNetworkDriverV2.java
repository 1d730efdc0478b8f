/*
 * Network driver V2 for SPRT printers: talks through the SPRT channel, which reads the printer's
 * maker, model and version from its web page.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public class SprtNetworkDriverV2 extends AbstractNetworkDriverV2 {

    public SprtNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }

    @Override
    protected NetworkChannelV2 createNetworkChannel() {
        return new SprtNetworkDriver(puid, channelParams.getConnectionParameter(), driverConfigWrapper,
                driverParams.smartCastEscInstructionSet());
    }
}
