/*
 * A monitoring interceptor whose recorded API name is the original URL with its host replaced by
 * one of two fixed names, chosen by the provider's debug flag. Its monitor type is mapped from the
 * device network type. The request itself is sent unchanged.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

/**
 * 描述：LS host 重写拦截器
 **/
public class LsHostInterceptor extends AbstractMonitorInterceptor {

    private static final String HOST = "pos.ng.ls";
    private static final String DEBUG_HOST = "pos.ng.ls.debug";

    public LsHostInterceptor(NetworkProvider networkProvider) {
        super(networkProvider);
    }

    @Override
    protected String rewriteUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        httpUrl = httpUrl.newBuilder()
                .host(config.isDebug() ? DEBUG_HOST : HOST)
                .build();
        return httpUrl.toString();
    }

    @Override
    protected int getMonitorType() {
        // Network type 0 records 1, types 2 to 4 keep their value, and any other value, including
        // 1, records 0.
        int type = 0;
        switch (NetworkUtils.getNetworkType(ContextHolder.getContext())) {
            case 0:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
        }
        return type;
    }
}
