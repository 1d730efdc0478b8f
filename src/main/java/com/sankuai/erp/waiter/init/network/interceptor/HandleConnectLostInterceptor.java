/*
 * Reads the handleConnectLost value before proceeding. Any failure from the rest of the chain is
 * rethrown as is only when that value equals "true"; otherwise it is wrapped.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;

import java.io.IOException;

/**
 * 请求头 handleConnectLost 不为 "true" 时，将连接异常统一包装为 ConnectLostIgnoreException，由ConnectLostHandler处理
 */
public class HandleConnectLostInterceptor implements Interceptor {


    @Override
    public com.sankuai.ng.retrofit2.raw.Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final boolean throwException = StringUtils2.equals((CharSequence) "true", (CharSequence) request.header("handleConnectLost"));
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            if (!throwException) {
                throw new ConnectLostIgnoreException(e);
            } else {
                throw e;
            }
        }
    }
}
