/*
 * Service factory that waits until the first service request to build its Retrofit instance from
 * the given provider. Every later interface is then created from that same instance.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.Retrofit;

/**
 * 延时加载retrofit
 */

public class LazyRetrofitService implements ServiceFactory {

    private NetworkProvider provider;
    private volatile Retrofit retrofit;


    public LazyRetrofitService(NetworkProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        this.provider = provider;
    }

    @Override
    public <T> T getService(Class<T> clzz) {
        // The constructor rejects a null provider, so the first build here always has a provider
        // to read.
        if (retrofit == null) {
            retrofit = RetrofitClientFactory.createRetrofit(provider);
        }
        return retrofit.create(clzz);
    }
}
