/*
 * Points each request at the provider's host. Scheme and host, and the port when one is given,
 * come from config.getHost(). Path and query of the original URL are kept.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.net.URL;

/**
 * 描述：host拦截器
 **/
public class HostInterceptor implements Interceptor2 {

    private NetworkProvider config;

    public HostInterceptor(NetworkProvider config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = HttpUrl.parse(request.url());

        // Parsed again on every request; a malformed host string throws MalformedURLException,
        // which is an IOException.
        URL url = new URL(this.config.getHost());
        HttpUrl.Builder builder = httpUrl.newBuilder()
                .scheme(url.getProtocol())
                .host(url.getHost());
        // URL.getPort is -1 when the host string names no port, so the builder's port is then left
        // as it was.
        if (url.getPort() > 0 && url.getPort() < 65535) {
            builder.port(url.getPort());
        }

        request = request.newBuilder().url(builder.build().toString()).build();

        return chain.proceed(request);
    }
}
