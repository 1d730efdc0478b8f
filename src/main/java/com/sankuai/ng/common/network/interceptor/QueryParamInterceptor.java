/*
 * Rebuilds each request's URL from the provider's getParams() entries, passing every entry to the
 * URL builder, and sends the rebuilt request on. Entries with an empty key or a null value are
 * skipped. A SecurityException from the rest of the chain is rethrown as an IOException carrying
 * the same message.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.raw.b;

import java.io.IOException;
import java.util.Map;

/**
 * 加入Query参数拦截器 用于统一添加Query参数
 *
 */

public class QueryParamInterceptor implements o {
    private IConfigProvider configProvider;

    public QueryParamInterceptor(IConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public b intercept(a chain) throws IOException {
        HttpUrl.Builder builder = HttpUrl.c(chain.a().b())
                .u();
        // Despite the variable name, this map comes from getParams(); a null map leaves the URL as
        // it was.
        Map<String, String> headers = configProvider.getParams();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (StringUtils2.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                builder.a(entry.getKey(), entry.getValue());
            }
        }
        Request request = chain.a().a()
                .url(builder.c().toString())
                .build();
        try {
            return chain.a(request);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }
}
