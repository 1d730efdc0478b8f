/*
 * Configures the network client for the catering gateway. The host is chosen by environment,
 * online traffic goes through SharkManager's factory and other environments use the base channel.
 * Each request carries a token header, and a NetMonitorInterceptor is added. This provider
 * overrides no call adapter list.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.google.common.base.MoreObjects;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.rms.ls.common.cloud.net.NetMonitorInterceptor;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 餐饮gw provider
 */
public class CanyinApiProvider extends BaseProvider {

    static final String URL_UNIQUE_KEY = "CAN_YIN_API";

    /**
     * 默认host
     *
     * @return host
     */
    @Override
    public String getHost() {
        String host;
        // STAGE and PROD get their own hosts; every other environment falls through to the default
        // host.
        switch (HostContext.getAppEnv().getEnv()) {
            case STAGE:
                host = "http://canyin-openapi.stage.example";
                break;
            case PROD:
                host = "https://cy-openapi.example";
                break;
            default:
                host = "http://dc-openapi.test.example";
                break;
        }
        return host;
    }

    /**
     * 指定通道
     *
     * @return RawCall.Factory
     */
    @Override
    public final RawCall.Factory getCallFactory() {
        // Final, but it depends on isUseShark, so overriding that method still changes the
        // channel.
        return isUseShark() ? SharkManager.createFactory(RetrofitClientFactory.createDefaultOkHttpClient()) : super.getCallFactory();
    }

    /**
     * 线上默认走SHARK，测试环境默认走HTTP
     *
     * @return true shark else http
     */
    @Override
    public boolean isUseShark() {
        // Evaluated on each call, from the current app environment.
        return HostContext.getAppEnv().getEnv().isOnline();
    }

    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The empty-string fallback makes a missing token send an empty header value instead of
        // making firstNonNull throw.
        headers.put("X-Epassport-Token", MoreObjects.firstNonNull(MasterPosContext.getToken(), ""));
        return headers;
    }

    /**
     * NetMonitorInterceptor
     *
     * @return ArrayList
     */
    @Override
    public List<Interceptor> getDefaultInterceptors() {
        // Builds a new list with a new interceptor on each call.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new NetMonitorInterceptor());
        return interceptors;
    }

}
