/*
 * Supplies the network configuration that SettingManager registers before each settings pull. It
 * sets the fixed portal host, a call adapter list holding only g.a(), a call factory built from
 * the client returned by HttpClientFactory.getOkHttpClient(), and CommonInterceptor as the only
 * interceptor, with shark use and debug both off.
 */
package com.sankuai.ng.business.setting.java;

import com.sankuai.ng.common.network.HttpClientFactory;
import com.sankuai.ng.common.network.interceptor.CommonInterceptor;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;
import com.sankuai.ng.retrofit2.adapter.rxjava2.g;
import com.sankuai.ng.retrofit2.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class SettingRequestProvider extends BaseConfigProvider {

    private static final String PORTAL_HOST = "https://config-portal.example";

    @Override
    public List<com.sankuai.ng.retrofit2.d.a> getCallAdapterFactoryList() {
        return Arrays.asList(new com.sankuai.ng.retrofit2.d.a[]{g.a()});
    }

    @Override
    public com.sankuai.ng.retrofit2.raw.a.a_2 getCallFactory() {
        return com.sankuai.ng.retrofit2.callfactory.okhttp3.a.a(HttpClientFactory.getOkHttpClient());
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // A new empty map on each call, so no fixed headers are added and a caller that changes
        // the result does not affect later requests.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getParams() {
        // Also a new empty map per call, so requests carry no fixed params from here.
        return new HashMap<>();
    }

    @Override
    public List<o> getCustomInterceptors() {
        List<o> list = new ArrayList<>();
        list.add(new CommonInterceptor());
        return list;
    }

    @Override
    public List<o> getDefaultInterceptors() {
        // No default interceptors, so CommonInterceptor runs alone.
        return Collections.emptyList();
    }

    @Override
    public String getHost() {
        return PORTAL_HOST;
    }

    @Override
    public boolean isUseShark() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public long getCurrentTime() {
        // Always returns 0; no clock is read.
        return 0;
    }
}
