/*
 * Fixes plain OkHttp transport for its subclasses. getCallFactory and getDefaultInterceptors are
 * final, so every subclass uses the default OkHttp client and the same three interceptors, each
 * built with this provider as its argument. Unlike NvNetworkProvider, this class adds
 * HostInterceptor whether or not isDebug is true. isUseShark returns false unless a subclass
 * overrides it.
 */
package com.sankuai.ng.common.network.provider;

import com.sankuai.ng.common.network.interceptor.HostInterceptor;
import com.sankuai.ng.common.network.interceptor.LsHostInterceptor;
import com.sankuai.ng.common.network.interceptor.LsSignInterceptor;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall.RawCallFactory;
import com.sankuai.ng.common.network.RetrofitClientFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class OkHttpProvider extends BaseProvider {
    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        return Arrays.asList(RxJava2CallAdapterFactory.create());
    }

    @Override
    public final RawCallFactory getCallFactory() {
        return OkHttpCallFactory.create(RetrofitClientFactory.createDefaultOkHttpClient());
    }


    @Override
    public final List<Interceptor2> getDefaultInterceptors() {
        List<Interceptor2> interceptor2List = new ArrayList<>();
        // The interceptors are kept in the order they are added: HostInterceptor, then
        // LsSignInterceptor, then LsHostInterceptor. A new list and new interceptor instances are
        // created on each call.
        interceptor2List.add(new HostInterceptor(this));
        interceptor2List.add(new LsSignInterceptor(this));
        interceptor2List.add(new LsHostInterceptor(this));
        return interceptor2List;
    }

    @Override
    public boolean isUseShark() {
        return false;
    }
}
