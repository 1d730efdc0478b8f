/*
 * Builds a ChannelService API for a network type, caching one NetworkClient per type in a static,
 * unsynchronized map. Only the PIKE type is created on demand: its client takes its host from the
 * PikeChannel singleton and wraps the shared call factory in PikeCallFactory. Any other type must
 * already be in the map before this is called, since nothing here adds it.
 */
package com.sankuai.ng.business.channel;

import com.sankuai.ng.business.channel.pike.PikeCallFactory;
import com.sankuai.ng.business.channel.pike.PikeChannel;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.common.network.ConfigurableNetworkClient;
import com.sankuai.ng.common.network.NetworkClient;
import com.sankuai.ng.common.network.NetworkContext;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;

import java.util.HashMap;

public class ChannelServiceFactory {

    private static HashMap<NetType, NetworkClient> clientsByNetType = new HashMap<>();

    public static ChannelService getService(NetType netType) {
        NetworkClient client = clientsByNetType.get(netType);

        if (client == null && netType == NetType.PIKE) {
            client = new ConfigurableNetworkClient(new BaseConfigProvider() {
                @Override
                public String getHost() {
                    return PikeChannel.getInstance().getAddress();
                }

                @Override
                public com.sankuai.ng.retrofit2.raw.factory.CallFactory getCallFactory() {
                    return PikeCallFactory.create(NetworkContext.getCallFactory());
                }
            });

            clientsByNetType.put(NetType.PIKE, client);
        }

        return client.create(ChannelService.class);

    }
}
