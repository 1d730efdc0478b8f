/*
 * OkHttp interceptor that stamps each request with an X-User-Agent and a Cookie header, whose
 * contents subclasses supply by filling a Uri.Builder with query parameters. The builder serves
 * only as a key/value collector and encoder; its query is then rendered in two different formats.
 */
package com.sankuai.erp.platform.component.net.base;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor2 implements Interceptor {

    private static final String USER_AGENT_HEADER = "X-User-Agent";
    private static final String COOKIE_HEADER = "Cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Removing before adding leaves exactly one of each header and replaces any value the
        // caller set.
        Request.Builder request = chain.request()
                .newBuilder()
                .removeHeader(USER_AGENT_HEADER)
                .addHeader(USER_AGENT_HEADER, buildUserAgent())
                .removeHeader(COOKIE_HEADER)
                .addHeader(COOKIE_HEADER, buildCookie());
        try {
            return chain.proceed(request.build());
        } catch(SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }

    public String buildCookie() {
        Uri.Builder builder = new Uri.Builder();
        fillCookieParams(builder);
        Uri uri = builder.build();

        List<String> params = new ArrayList<>();
        // Each name appears once, with its first value decoded, giving for example "a=1;b=2". No
        // escaping is applied, so a ';' or '=' inside a value goes into the header as is.
        for(String key : uri.getQueryParameterNames()) {
            params.add(key + "=" + uri.getQueryParameter(key));
        }
        return TextUtils.join(";", params);
    }

    public String buildUserAgent() {
        Uri.Builder builder = new Uri.Builder();
        fillUserAgentParams(builder);
        Uri uri = builder.build();

        // Unlike the cookie, this value keeps its URL encoding and '&' separators, for example
        // "os=android&ver=1.0".
        return uri.getEncodedQuery();
    }

    protected abstract void fillCookieParams(Uri.Builder builder);

    protected abstract void fillUserAgentParams(Uri.Builder builder);
}
