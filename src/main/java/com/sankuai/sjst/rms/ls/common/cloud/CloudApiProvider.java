/*
 * Configures the client for the main cloud gateway. The host comes from AppProperties, online
 * traffic goes through SharkManager's factory, and requests pass a fixed chain of six
 * interceptors. ApiCallAdapterFactory is registered so interfaces on this provider can return
 * ApiCall<T>. getCurrentTime supplies time from DateUtils.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.common.network.interceptor.HostInterceptor;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.cloud.interceptor.HeaderInterceptor;
import com.sankuai.sjst.rms.ls.common.cloud.interceptor.SignatureInterceptor;
import com.sankuai.sjst.rms.ls.common.cloud.interceptor.TokenRetryInterceptor;
import com.sankuai.sjst.rms.ls.common.cloud.interceptor.UrlPathInterceptor;
import com.sankuai.sjst.rms.ls.common.cloud.net.NetMonitorInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公共配置类
 */
public class CloudApiProvider extends BaseProvider {
    public static final String URL_UNIQUE_KEY = "CLOUD_API";

    /**
     * 默认host
     *
     * @return host
     */
    @Override
    public String getHost() {
        // Read from AppProperties on each call rather than cached.
        return AppProperties.getInstance().getGateway().getBaseDomain();
    }

    /**
     * 线上走SHARK，测试环境走HTTP
     *
     * @return true shark else http
     */
    @Override
    public boolean isUseShark() {
        return HostContext.getAppEnv().getEnv().isOnline();
    }

    /**
     * 指定通道
     *
     * @return raw call factory
     */
    @Override
    public final RawCall.Factory getCallFactory() {
        // Final, but it depends on isUseShark, so overriding that method still changes the
        // channel.
        return isUseShark() ? SharkManager.createFactory(RetrofitClientFactory.createDefaultOkHttpClient()) : super.getCallFactory();
    }

    /**
     * 拦截器
     *
     * @return list
     */
    @Override
    public List<Interceptor> getCustomInterceptors() {
        // Builds new instances in a fixed order on each call. HostInterceptor receives this
        // provider itself.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new TokenRetryInterceptor());
        interceptors.add(new HostInterceptor(this));
        interceptors.add(new UrlPathInterceptor());
        interceptors.add(new SignatureInterceptor());
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new NetMonitorInterceptor());
        return interceptors;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        // A single-element list containing only ApiCallAdapterFactory.
        return Arrays.asList(new CallAdapter.Factory[]{ApiCallAdapterFactory.create()});
    }

    @Override
    public long getCurrentTime() {
        // Returns DateUtils.getTime() rather than reading a clock directly.
        return DateUtils.getTime();
    }
}
