/*
 * Network driver V2 for printers of brand OTHER: the default V2 driver under its own name.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public class OtherNetworkDriverV2 extends DefaultNetworkDriverV2 {

    public OtherNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }
}
