/*
 * 替身（stand-in）：旧版登录中心 SDK 查看应答里“被迫下线”的拦截器。这里没有登录中心，请求原样发出、应答原样交回。
 */
package com.meituan.epassport.libcore.network.interceptor;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public class CheckForceLogoutInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
