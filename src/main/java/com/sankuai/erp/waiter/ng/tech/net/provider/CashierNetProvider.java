/*
 * Deprecated provider for cashier endpoints on a host fixed at construction. Headers and base
 * parameters come from RequestHeaders, and the custom interceptors add a cashier path flag. Test
 * mode drives two opposite switches: in test mode debug is on and shark is off, and outside it the
 * reverse.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import android.support.annotation.NonNull;

import com.sankuai.erp.platform.CommonParams;
import com.sankuai.ng.common.network.interceptor.PathFlagInterceptor;
import com.sankuai.ng.common.network.provider.NvNetworkProvider;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class CashierNetProvider extends NvNetworkProvider {

    private String host;
    private boolean enabled;

    /**
     * The host is stored as given and returned unchanged by getHost.
     */
    public CashierNetProvider(@NonNull String host) {
        enabled = true;
        this.host = host;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        List<CallAdapter.Factory> list = new ArrayList<>();
        list.add(RxJava2CallAdapterFactory.create());
        list.add(RxJavaCallAdapterFactory.create());
        return list;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return RequestHeaders.getHeaders();
    }

    @Override
    public HashMap<String, String> getParams() {
        return RequestHeaders.getBaseParams();
    }

    /**
     * Builds a new list on each call holding one PathFlagInterceptor tagged "cashier".
     */
    @Override
    public List<Interceptor> getCustomInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        list.add(new PathFlagInterceptor("cashier"));
        return list;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public boolean isUseShark() {
        return !CommonParams.isTestMode();
    }

    @Override
    public boolean isDebug() {
        return CommonParams.isTestMode();
    }

}
