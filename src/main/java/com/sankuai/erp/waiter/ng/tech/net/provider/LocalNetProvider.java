/*
 * Points requests at a local server over plain HTTP on port 3028. It reuses the shared headers and
 * parameters and adds LsInterceptor as the network interceptor.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import android.text.TextUtils;

import com.sankuai.erp.waiter.ng.tech.net.interceptor.LsInterceptor;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.ng.retrofit2.Interceptor2;

/**
 * 网络本地服务提供者
 */
public class LocalNetProvider extends BaseNetProvider {

    private static final String httpScheme = "http://";
    private static final int port = 3028;

    private String customHost;

    public LocalNetProvider() {
    }

    public LocalNetProvider(String host) {
        customHost = host;
    }

    @Override
    public String getHost() {
        String localIp = this.customHost;
        if (TextUtils.isEmpty(localIp)) {
            localIp = LocalServerUtil.getLocalServerIp();
        }
        return httpScheme + (TextUtils.isEmpty(localIp) ? "127.0.0.1" : localIp) + ":" + port;
    }

    @Override
    public Interceptor2 createNetworkInterceptor() {
        return new LsInterceptor(this);
    }
}
