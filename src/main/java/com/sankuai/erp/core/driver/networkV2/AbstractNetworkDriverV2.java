/*
 * Base of the V2 network drivers that choose their own channel: a subclass must say which
 * NetworkChannelV2 it talks through; everything else comes from DefaultNetworkDriverV2.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;

public abstract class AbstractNetworkDriverV2 extends DefaultNetworkDriverV2 {

    public AbstractNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }

    @Override
    protected abstract NetworkChannelV2 createNetworkChannel();
}
