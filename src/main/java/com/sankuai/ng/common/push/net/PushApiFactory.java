/*
 * Registers the network provider behind the push REST interfaces and hands out their services:
 * PushPollApi for polling and acks, TokenBindApi for token binding.
 */
package com.sankuai.ng.common.push.net;

import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.NetworkProvider;

public final class PushApiFactory {

    private PushApiFactory() {
    }

    public static void registerNetwork(final NetworkProvider build) {
        // A null provider is ignored, so nothing is registered and no error is raised.
        if (build != null) {
            NetworkManager.registerFactory("rmsAPI", new LazyRetrofitService(build));
        }
    }

    public static PushPollApi getPollApi() {
        return NetworkManager.getService(PushPollApi.class);
    }

    public static TokenBindApi getTokenApi() {
        return NetworkManager.getService(TokenBindApi.class);
    }
}
