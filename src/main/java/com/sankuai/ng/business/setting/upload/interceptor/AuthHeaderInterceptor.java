/*
 * Rewrites every outgoing request before handing it to the rest of the chain. The URL is rebuilt
 * through HttpUrl's builder with the device id and a formatted current time added. X-User-Agent
 * and Cookie are then replaced, and two OS headers set to ANDROID are added. A SecurityException
 * raised further down the chain reaches the caller as an IOException.
 */
package com.sankuai.ng.business.setting.upload.interceptor;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AuthHeaderInterceptor implements Interceptor {
    private static final String USER_AGENT_HEADER = "X-User-Agent";

    private static final String COOKIE_HEADER = "Cookie";

    private static final String EMPTY = "";


    private static final String DATE_HEADER = "date";

    private static final String OS_NAME_HEADER = "Os-Name";

    /**
     * Read once when the interceptor is created, so a device id that changes later in
     * ShopInfoManager is not picked up by this instance.
     */
    private String deviceId = String.valueOf(ShopInfoManager.getInstance().getDeviceId());


    /**
     * Token and uuid are fetched on every call, so a new login shows up in the very next request's
     * cookie.
     */
    private String buildCookieHeader() {
        List<String> cookies = new ArrayList<>();
        cookies.add("login_token=" + ShopInfoManager.getInstance().getLoginToken());
        cookies.add("uuid=" + ShopInfoManager.getInstance().getUuid());

        return join(EMPTY, cookies);
    }

    private String buildUserAgentHeader() {
        List<String> list = new ArrayList<>();

        return join(EMPTY, list);
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        HttpUrl.Builder newBuilder = HttpUrl.c(chain.request().b()).u();
        if (null == deviceId) {
            deviceId = EMPTY;
        }
        newBuilder.n(EMPTY);
        newBuilder.a(EMPTY, deviceId);
        SimpleDateFormat format = new SimpleDateFormat(EMPTY, Locale.getDefault());
        String date = format.format(new Date());
        newBuilder.a(DATE_HEADER, date);

        // Each header is removed before it is added, so the request carries one value instead of
        // keeping a caller's value alongside the new one.
        Request newRequest = chain.request().a()
                .url(newBuilder.c().toString())
                .removeHeader(USER_AGENT_HEADER)
                .addHeader(USER_AGENT_HEADER, buildUserAgentHeader())
                .addHeader("os_type", "ANDROID")
                .addHeader(OS_NAME_HEADER, "ANDROID")
                .removeHeader(COOKIE_HEADER)
                .addHeader(COOKIE_HEADER, buildCookieHeader())
                .build();

        try {
            return chain.proceed(newRequest);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }


    /**
     * Appends pieces in iteration order with glue only between them. For example, pieces a, b, c
     * with glue ", " give "a, b, c", and no pieces give an empty result.
     */
    public static String join(CharSequence glue, Iterable pieces) {
        Iterator iterator = pieces.iterator();
        if (!iterator.hasNext()) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder();

            buffer.append(iterator.next());
            while (iterator.hasNext()) {
                buffer.append(glue);
                buffer.append(iterator.next());
            }
            return buffer.toString();
        }
    }
}
