/*
 * Network driver V2 for ESC_BUMP receipt printers: the default V2 driver under its own name, which
 * DefaultDriverFactory picks by print type before any brand.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public class BumpNetworkDriverV2 extends DefaultNetworkDriverV2 {

    public BumpNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }
}
