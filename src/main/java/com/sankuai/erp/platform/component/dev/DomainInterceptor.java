/*
 * OkHttp interceptor that passes each request's URL through DomainManager.mapUrl before sending
 * the request down the chain. HttpUrl.newBuilder(String) returns null for text that is not a
 * well-formed URL, and in that case the original URL is kept.
 */
package com.sankuai.erp.platform.component.dev;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainInterceptor implements Interceptor {

    private final DomainManager domainManager;

    public DomainInterceptor(DomainManager manager) {
        this.domainManager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();

            HttpUrl url = request.url();
            HttpUrl.Builder builder = url.newBuilder(domainManager.mapUrl(url.toString()));
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(builder != null ? builder.build() : url);
            request = requestBuilder.build();

            return chain.proceed(request);
        } catch (SecurityException e) {
            throw new IOException();
        }
    }
}
