/*
 * Adds a Connection: close header to every request and passes it on, asking that the connection
 * not be kept open after this exchange.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

public final class ConnectionCloseInterceptor implements Interceptor2 {

    @Override
    public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            builder.addHeader("Connection", "close");

            return chain.proceed(builder.build());
    }

}
