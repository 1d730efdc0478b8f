/*
 * Supplies defaults for IConfigProvider so that subclasses override only what differs. The call
 * factory wraps OkHttpClientProvider's default client. Headers and params are fresh empty maps on
 * each call, and the default interceptor list holds one DefaultInterceptor. DNS comes from
 * DnsManager, isDebug and isUseShark are false, and getCurrentTime returns 0.
 */
package com.sankuai.ng.common.network.provider;

import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.common.network.OkHttpClientProvider;
import com.sankuai.ng.common.network.dns.DnsManager;
import com.sankuai.ng.common.network.interceptor.DefaultInterceptor;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * 默认可用ConfigProvider,定义了部分通用流程，定义了部分默认值
 */
public abstract class BaseConfigProvider implements IConfigProvider {

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        return Arrays.asList(new CallAdapter.Factory[]{RxJava2CallAdapterFactory.create()});
    }

    @Override
    public RawCall.Factory getCallFactory() {
        return OkHttpCallFactory.create(OkHttpClientProvider.getDefaultClient());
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
        // Collections.emptyList() is immutable, so callers must not add to this result.
        return Collections.emptyList();
    }

    @Override
    public List<Interceptor> getDefaultInterceptors() {
        // A new mutable list is returned each time, so subclasses such as NvConfigProvider can
        // append to what super returns.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new DefaultInterceptor());
        return interceptors;
    }

    @Override
    public Dns getDns() {
        return DnsManager.getInstance().getDns();
    }

    @Override
    public Map<String, String> getCatExtraData() {
        // An empty map makes CatMonitorInterceptor skip setting extra data.
        return Collections.emptyMap();
    }


    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getConnectTimeout() {
        // Connect defaults to 15 and read and write below to 60; the unit is applied by the code
        // that reads these values.
        return 15;
    }

    @Override
    public int getReadTimeout() {
        return 60;
    }

    @Override
    public int getWriteTimeout() {
        return 60;
    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

    @Override
    public boolean isUseShark() {
        return false;
    }
}
