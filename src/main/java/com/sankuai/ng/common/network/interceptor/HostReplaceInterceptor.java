/*
 * Parses configProvider.getHost() with java.net.URL on every call and passes its protocol, host
 * and port to a builder copied from the request URL, then sends the rebuilt request on. A
 * malformed host string makes the URL constructor throw MalformedURLException, which surfaces from
 * intercept as an IOException.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.raw.b;

import java.io.IOException;
import java.net.URL;

/**
 * Host替换拦截器 用配置的Host替换请求的协议、域名和端口
 *
 */

public class HostReplaceInterceptor implements o {

    private IConfigProvider configProvider;

    public HostReplaceInterceptor(IConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public b intercept(a chain) throws IOException {

        Request request = chain.a();

        HttpUrl httpUrl = HttpUrl.c(request.b());

        URL replaceUrl = new URL(configProvider.getHost());

        HttpUrl.Builder builder = httpUrl.u();
        builder.a(replaceUrl.getProtocol())
                .f(replaceUrl.getHost());
        if (replaceUrl.getPort() > 0 && replaceUrl.getPort() < 65535) {
            builder.a(replaceUrl.getPort());
        }

        Request newRequest = request.a()
                .url(builder.c().toString())
                .build();

        return chain.a(newRequest);
    }
}
