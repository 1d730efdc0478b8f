/*
 * Supplies the network setup for update-check calls. It provides a single call adapter factory, a
 * call factory built on the shared OkHttpClient from NetworkClients, no extra headers or params,
 * two custom interceptors and no default ones, and a host chosen by the debug flag.
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.common.network.NetworkClients;
import com.sankuai.ng.common.network.interceptor.CommonInterceptor;
import com.sankuai.ng.common.network.interceptor.ContextInterceptor;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.retrofit2.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Dns;

/**
 * 检查更新配置
 */
@Keep
@ServiceInterface(interfaceClass = IConfigProvider.class, key = "CHECK_UPDATE_CONFIG_PROVIDER")
public final class AppCheckUpdateConfigProvider extends BaseConfigProvider {

    private boolean debug;

    /**
     * debug selects the test host and is also what isDebug returns.
     */
    public AppCheckUpdateConfigProvider(boolean debug) {
        this.debug = debug;
    }

    @Override
    public List<com.sankuai.ng.retrofit2.d.a> getCallAdapterFactoryList() {
        return Arrays.asList(new com.sankuai.ng.retrofit2.d.a[]{com.sankuai.ng.retrofit2.adapter.rxjava2.g.a()});
    }

    @Override
    public com.sankuai.ng.retrofit2.raw.a.a_2 getCallFactory() {
        return com.sankuai.ng.retrofit2.callfactory.okhttp3.a.a(NetworkClients.getOkHttpClient());
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // A new empty map on every call, so no headers are added and callers can't change shared
        // state through it.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public List<o> getCustomInterceptors() {
        // A fresh list on each call, with CommonInterceptor first and then a ContextInterceptor
        // holding the context from ContextUtils.
        List<o> list = new ArrayList<>();
        list.add(new CommonInterceptor());
        list.add(new ContextInterceptor(ContextUtils.getContext()));
        return list;
    }

    @Override
    public List<o> getDefaultInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public String getHost() {
        // true gives the test host, false the production host.
        return debug ? "https://api.mobile.test.example" : "https://api.mobile.example";
    }

    @Override
    public boolean isUseShark() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

    @Override
    public Dns getDns() {
        return null;
    }
}
