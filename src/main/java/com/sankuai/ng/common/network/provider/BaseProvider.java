/*
 * Supplies a default answer for each NetworkProvider query, so a concrete provider overrides only
 * what differs. The defaults are one RxJava2 call adapter factory, an OkHttp-backed raw call
 * factory built on RetrofitClientFactory's default client, empty header and parameter maps, empty
 * interceptor lists, a current time of 0, and debug and shark flags that are both off. The header
 * and parameter maps are new HashMaps on each call, so one caller's additions never reach another
 * caller.
 */
package com.sankuai.ng.common.network.provider;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 默认Provider实现, 抽象类
 */
public abstract class BaseProvider implements NetworkProvider {
    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        // Arrays.asList returns a fixed-size list, so a caller that adds a factory to it gets
        // UnsupportedOperationException.
        return Arrays.asList(RxJava2CallAdapterFactory.create());
    }

    @Override
    public RawCall.Factory getCallFactory() {
        return OkHttpCallFactory.create(RetrofitClientFactory.createDefaultOkHttpClient());
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public List<Interceptor> getCustomInterceptors() {
        // Collections.emptyList() is immutable, so adding to either interceptor list returned here
        // throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public List<Interceptor> getDefaultInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isUseShark() {
        return false;
    }
}
