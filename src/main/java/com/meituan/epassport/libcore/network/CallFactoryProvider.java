/*
 * Builds one process-wide OkNvCallFactory lazily and hands the same instance to every caller of
 * getCallFactory. The factory is made from an OkHttpClient with 60-second connect and read
 * timeouts and an NVDefaultNetworkService built on EPassportSDK's context. The context is read on
 * the first call, so whatever context the SDK holds at that moment is the one kept.
 */
package com.meituan.epassport.libcore.network;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.meituan.epassport.EPassportSDK;
import com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class CallFactoryProvider {
    private static final int readTimeout = 60;
    private static final int connectTimeout = 60;

    private static volatile OkNvCallFactory callFactory;

    private CallFactoryProvider() {
    }

    public static OkNvCallFactory getCallFactory() {
        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                if (callFactory == null) {
                    // Double-checked locking: the volatile field lets later callers skip the lock,
                    // and the second null test inside it keeps two racing first callers from
                    // building two factories.
                    callFactory = OkNvCallFactory.create(createHttpClient(), createNetworkService());
                }
            }
        }
        return callFactory;
    }

    private static OkHttpClient createHttpClient() {
        final OkHttpClient httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClient.setReadTimeout(readTimeout, TimeUnit.SECONDS);
        return httpClient;
    }

    private static NVDefaultNetworkService createNetworkService() {
        return new NVDefaultNetworkService.Builder(EPassportSDK.getInstance().getContext()).build();
    }
}
