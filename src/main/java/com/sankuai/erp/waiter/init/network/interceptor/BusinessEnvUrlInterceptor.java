/*
 * Names request URLs of the business channel for the monitor report: convertUrl passes the host picked by getHost
 * into the HttpUrl call chain and returns the result as a string. getEnv overrides
 * BaseEnvInterceptor's value by remapping the NetworkUtils network type. The host is chosen from
 * whether NetworkChannelManager reports the XM channel and whether isDebug is set.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.common.network.interceptor.BaseEnvInterceptor;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

public class BusinessEnvUrlInterceptor extends BaseEnvInterceptor {

    public static final String  XM_HOST = "waiter.ng.xm";
    public static final String  XM_DEBUG_HOST = "waiter.ng.xm.debug";
    public static final String  LS_HOST = "waiter.ng.ls";
    public static final String  LS_DEBUG_HOST = "waiter.ng.ls.debug";
    public BusinessEnvUrlInterceptor(IConfigProvider latestProvider) {
        super(latestProvider);
    }

    @Override
    public String convertUrl(String url) {
        return HttpUrl.parse(url).newBuilder().host(getHost()).build().toString();
    }

    @Override
    public int getEnv() {
        // Example: an env of 1, 5 or -1 has no case and returns 0.
        final int env = NetworkUtils.getNetworkType(AppContext.getContext());
        // 环境值映射：0 -> 1，2/3/4 原样返回，其余 -> 0
        switch (env) {
            case 0:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Evaluated on every convertUrl call, so a channel switch affects the next request; any non-XM
     * channel gets an LS host.
     */
    private String getHost() {
        if (NetworkChannelManager.getInstance().isXm()) {
            return OnlineUrlInterceptor.isDebug() ? XM_DEBUG_HOST : XM_HOST;
        } else {
            return OnlineUrlInterceptor.isDebug() ? LS_DEBUG_HOST : LS_HOST;
        }
    }
}
