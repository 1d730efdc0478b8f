/*
 * Rewrites each request path as "/" plus the flag given at construction plus url.l(), sets it on a
 * copy of the URL and sends the rebuilt request on. WIN, ADMIN and CASHIER are ready-made flag
 * values.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.raw.b;

import java.io.IOException;

public class PathFlagInterceptor implements o {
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
    public b intercept(a chain) throws IOException {
        Request old = chain.a();
        HttpUrl url = HttpUrl.c(old.b());

        String flagPath = "/" + flag + url.l();
        url = url.u().k(flagPath)
                .c();
        old = old.a().url(url.toString()).build();

        return chain.a(old);
    }
}
