/*
 * Pass-through interceptor: it forwards the request unchanged and returns whatever the rest of the
 * chain returns.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

/**
 * 默认配置（BaseConfigProvider）的拦截器位：重试、请求头、参数与日志已由 RetrofitClientFactory 给每组接口加上，
 * 这里原样放行请求
 */
public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
