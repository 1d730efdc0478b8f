/*
 * Wraps every exception from the rest of the chain, checked or unchecked, in
 * ConnectLostIgnoreException, so ConnectLostHandler reports it as a network error; successful
 * responses pass through unchanged.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;

import java.io.IOException;

/**
 * 包装连接异常
 */
public class ConnectLostWrapInterceptor implements Interceptor {


    @Override
    public com.sankuai.ng.retrofit2.raw.Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            throw new ConnectLostIgnoreException(e);
        }
    }
}
