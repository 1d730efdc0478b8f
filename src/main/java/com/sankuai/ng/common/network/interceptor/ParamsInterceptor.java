/*
 * Adds each entry of the provider's parameter map as a query parameter on the request URL and
 * passes the request on. Entries with an empty name or a null value are skipped. A
 * SecurityException from the chain is rethrown as an IOException with the same message.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * 描述：url查询参数拦截器
 **/
public class ParamsInterceptor implements Interceptor2 {

    private NetworkProvider config;

    public ParamsInterceptor(NetworkProvider config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder newUrlBuilder = HttpUrl.parse(chain.request().url()).newBuilder();
        // Read again on every request, so changes in the provider apply to the next call.
        Map<String, String> paramsMap = config.getParams();
        if (null != paramsMap) {
            Set<Map.Entry<String, String>> paramsSet = paramsMap.entrySet();
            for (Map.Entry<String, String> entry : paramsSet) {
                if (StringUtils2.isEmpty(entry.getKey()) || null == entry.getValue()) {
                    continue;
                }
                newUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = chain.request().newBuilder();
        // Example: a URL ending in ?a=1 with the map {b: 2} becomes ?a=1&b=2; with a null map the
        // URL is rebuilt unchanged.
        builder.url(newUrlBuilder.build().toString());
        Request request = builder.build();
        try {
            return chain.proceed(request);
        } catch (SecurityException e) {
            // The unchecked exception becomes the declared IOException; only its message is kept.
            throw new IOException(e.getMessage());
        }
    }
}
