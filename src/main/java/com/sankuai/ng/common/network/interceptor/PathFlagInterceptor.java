/*
 * Rewrites each request path as "/" plus the flag given at construction plus the old path, sets it on a
 * copy of the URL and sends the rebuilt request on. WIN, ADMIN and CASHIER are ready-made flag
 * values.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

public class PathFlagInterceptor implements Interceptor {
    private String flag;

    public static final String WIN = "win";
    public static final String ADMIN = "admin";
    public static final String CASHIER = "cashier";

    public PathFlagInterceptor(String flag) {
        this.flag = flag;

        // Checked after assignment, but the throw means no instance with a null or empty flag is
        // ever returned.
        if (StringUtils2.isEmpty(flag)) {
            throw new IllegalArgumentException("flags is null or \"\"");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request old = chain.request();
        HttpUrl url = HttpUrl.parse(old.url());

        String flagPath = "/" + flag + url.encodedPath();
        url = url.newBuilder().encodedPath(flagPath)
                .build();
        old = old.newBuilder().url(url.toString()).build();

        return chain.proceed(old);
    }
}
