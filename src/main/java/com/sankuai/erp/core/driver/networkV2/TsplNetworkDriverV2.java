/*
 * Network driver V2 for TSPL label printers (print type TSPL_THERMAL): the default V2 driver; its
 * jobs are built with the TSPL set of the driver's instruction pair.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public class TsplNetworkDriverV2 extends DefaultNetworkDriverV2 {

    public TsplNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }
}
