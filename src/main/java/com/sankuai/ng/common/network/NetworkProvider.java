/*
 * Supplies the settings that RetrofitClientFactory.createRetrofit reads to build a client: base
 * host, call factory, call adapter factories and two interceptor lists. The same provider object
 * is also handed to the header and parameter interceptors.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.HashMap;
import java.util.List;

/**
 * 网络请求重要参数中转站
 */

public interface NetworkProvider {

    long getCurrentTime();

    boolean isDebug();

    HashMap<String, String> getHeaders(); //请求需要携带的headers

    HashMap<String, String> getParams(); //请求默认携带的参数

    String getHost(); //请求主机

    boolean isUseShark();//是否使用shark

    RawCall.Factory getCallFactory(); //提供网络请求的调用工厂

    List<Interceptor> getDefaultInterceptors(); //配置默认的拦截器

    List<Interceptor> getCustomInterceptors(); //配置自定义的拦截器

    List<CallAdapter.Factory> getCallAdapterFactoryList();
}
