/*
 * Supplies shared network settings for providers that call the app's own servers. These cover
 * request headers and query parameters built from the current store, waiter, device and config
 * state, plus interceptors, call adapters, server time and an OkHttp-based call factory.
 * Subclasses must supply the network interceptor and normally the host, since getHost here returns
 * null. getHeaders and getParams read live state through static helpers and the component holder
 * on every call, so each call reflects the state at that moment.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiDeviceHelper;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.MacAddressUtils;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.common.network.interceptor.HostInterceptor;
import com.sankuai.ng.common.network.interceptor.LsSignInterceptor;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseNetProvider implements NetworkProvider {

    private static final String poiIdKey = "poiId";
    private static final String deviceIdKey = "deviceId";
    private static final String waiterIdKey = "waiterId";


    /**
     * Builds a new map on every call. The login token is added only when a waiter user exists, and
     * the forwarded-for header falls back to localhost when no local IP is found.
     */
    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("p", String.valueOf(PoiDeviceHelper.resolvePoiId()));
        headers.put("a", String.valueOf(ComponentHolder.getComponent().getWaiterUser().getId()));
        headers.put("d", String.valueOf(AppHelper.getLoginStatus()));
        headers.put("dt", "32");
        headers.put("v", String.valueOf(DeviceInfo2.versionCode));
        headers.put("appCode", "58");
        headers.put("cv", String.valueOf(ConfigCenter2.getInstance().getConfigVersion()));
        headers.put("u", String.valueOf(DeviceInfo2.getDeviceUuid()));
        headers.put("mock", String.valueOf(false));
        if (ComponentHolder.getComponent().getWaiterUser() != null) {
            headers.put("loginToken", ComponentHolder.getComponent().getWaiterUser().getToken());
        }
        headers.put("mockToken", "");
        headers.put("ma", MacAddressUtils.getMacAddress3(AppUtils.getApplication()));
        headers.put("X-Forwarded-For", getClientIp());
        // Extra headers are merged last, so any key they share with the entries above replaces
        // that entry. DefaultNetProvider does not override getExtraHeaders, so its map is empty
        // and nothing is added here.
        headers.putAll(new DefaultNetProvider().getExtraHeaders());
        return headers;
    }

    /**
     * 获取Client的IP
     */
    private String getClientIp() {
        String ipAddress = NetUtils.getLocalIpAddress();
        return TextUtils.isEmpty(ipAddress) ? "localhost" : ipAddress;
    }

    /**
     * The deviceId, poiId and waiterId parameters are read from the same sources as the d, p and a
     * headers, so each request carries both copies.
     */
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(deviceIdKey, String.valueOf(AppHelper.getLoginStatus()));
        params.put(poiIdKey, String.valueOf(PoiDeviceHelper.resolvePoiId()));
        params.put(waiterIdKey, String.valueOf(ComponentHolder.getComponent().getWaiterUser().getId()));
        return params;
    }

    @Override
    public List<Interceptor> getCustomInterceptors() {
        return CollectionUtils2.newArrayList();
    }

    /**
     * Debug mode is on whenever the build is not in the release environment.
     */
    @Override
    public boolean isDebug() {
        return !(AppHelper.isReleaseEnv());
    }

    @Override
    public boolean isUseShark() {
        return false;
    }

    /**
     * Returns a new list on each call, holding the host interceptor, the sign interceptor and then
     * the subclass's network interceptor in that order. The first two are given this provider.
     */
    @Override
    public List<Interceptor> getDefaultInterceptors() {
        List<Interceptor> interceptor2s = new ArrayList<>();
        interceptor2s.add(new HostInterceptor(this));
        interceptor2s.add(new LsSignInterceptor(this));
        interceptor2s.add(createNetworkInterceptor());
        return interceptor2s;
    }

    /**
     * Called from getDefaultInterceptors on each of its calls, so every returned list holds
     * whatever object the subclass returns at that moment.
     */
    public abstract Interceptor2 createNetworkInterceptor();

    /**
     * No host is set here; subclasses such as LocalNetProvider override this.
     */
    @Override
    public String getHost() {
        return null;
    }

    @Override
    public long getCurrentTime() {
        // Timestamps come from ServerTimeUtils rather than the device clock.
        return ServerTimeUtils.getServerTime();
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        List<CallAdapter.Factory> list = new ArrayList<>();
        list.add(RxJava2CallAdapterFactory.create());
        list.add(RxJavaCallAdapterFactory.create());
        return list;
    }

    @Override
    public RawCall.Factory getCallFactory() {
        // A new default OkHttp client is created each time the call factory is requested.
        return OkHttpCallFactory.create(RetrofitClientFactory.createDefaultOkHttpClient());
    }
}
