/*
 * Sets each entry of the provider's header map as a header on the request and passes it on.
 * Entries with an empty name or a null value are skipped, and a null map leaves the headers as
 * they are. A SecurityException from the rest of the chain is rethrown as an IOException with the
 * same message.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * 描述：headers拦截器
 **/
public class HeadersInterceptor implements Interceptor2 {

    private NetworkProvider config;

    public HeadersInterceptor(NetworkProvider config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The map is read again on every request, so changes in the provider apply to the next
        // call.
        Map<String, String> headersMap = this.config.getHeaders();
        if (null != headersMap) {
            Set<Map.Entry<String, String>> headersSet = headersMap.entrySet();
            for (Map.Entry<String, String> entry : headersSet) {
                if (StringUtils2.isEmpty(entry.getKey()) || null == entry.getValue()) {
                    continue;
                }
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        try {
            return chain.proceed(builder.build());
        } catch (SecurityException e) {
            // Turns the unchecked exception into the IOException that intercept declares; only the
            // message is kept, not the cause.
            throw new IOException(e.getMessage());
        }
    }
}
