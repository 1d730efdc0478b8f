/*
 * Reports every request URL under one fixed online host name, choosing only between the debug and release
 * names by isDebug, with no regard to the XM or LS channel. getEnv remaps the NetworkUtils network type
 * exactly as BusinessEnvUrlInterceptor does.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.common.network.interceptor.BaseEnvInterceptor;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

public class OnlineUrlInterceptor extends BaseEnvInterceptor {

    public OnlineUrlInterceptor(IConfigProvider latestProvider) {
        super(latestProvider);
    }

    public static final String  ONLINE_HOST = "waiter.ng.online";
    public static final String  ONLINE_DEBUG_HOST = "waiter.ng.online.debug";

    @Override
    public String convertUrl(String url) {
        return HttpUrl.parse(url).newBuilder().host(isDebug() ? ONLINE_DEBUG_HOST : ONLINE_HOST).build().toString();
    }

    @Override
    public int getEnv() {
        // Env 0 and env 1 trade places: 0 becomes 1, and 1 has no case and becomes 0.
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
}
