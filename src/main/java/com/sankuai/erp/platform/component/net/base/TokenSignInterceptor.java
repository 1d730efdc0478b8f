/*
 * Signs requests with a server-issued token kept in a static cache shared by all instances.
 * getToken reuses the cached token while it passes the timestamp check and otherwise fetches a new
 * one under a class lock. Subclass-supplied parameters and URL query parameters are sorted, and
 * the token is appended. An HMAC-SHA1 keyed by the subclass secret is computed over either the
 * JSON body plus token, or the path with its query. The URL is then rewritten to carry all the
 * parameters, the token and the sign.
 */
package com.sankuai.erp.platform.component.net.base;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.platform.util.DateUtils2;
import com.sankuai.erp.platform.util.HmacUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 一个基于token获取方式的网络请求简单签名方法.
 */
@SuppressWarnings("unused")
public abstract class TokenSignInterceptor implements Interceptor {
    private static final long TIME_TOLERANCE_SECONDS = 83;

    /**
     * volatile, so the unlocked first check in getToken sees a token written by another thread. It
     * starts null and is reset to "" when a fetch fails.
     */
    private static volatile String cachedToken;
    @Override
    @SuppressWarnings("all")
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String token = getToken(request);

        List<NameValueEntry> nameValueEntryList = new ArrayList<>();
        addSignParams(nameValueEntryList);
        for (String key : request.url().queryParameterNames()) {
            for (String value : request.url().queryParameterValues(key)) {
                BasicNameValuePair nvp = new BasicNameValuePair(key, value);
                // Duplicates are judged by BasicNameValuePair equality, so a URL pair equal to one
                // added by addSignParams is not repeated.
                if (!nameValueEntryList.contains(nvp)) {
                    nameValueEntryList.add(nvp);
                }
            }
        }

        Comparator<NameValueEntry> comparator = new Comparator<NameValueEntry>() {
            public int compare(NameValueEntry lhs, NameValueEntry rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        };

        Collections.sort(nameValueEntryList, comparator);
        // The token is appended after sorting, so it always sits last in the signed query,
        // whatever its name.
        nameValueEntryList.add(new BasicNameValuePair("token", token));

        String sign;

        // For POST or PUT with an application/json body, the signature covers the body text read
        // as UTF-8 followed by the token. The query parameters are not signed in that case.
        if (hasJsonBody(request)) {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            sign = HmacUtils.hmacSha1(buffer.readUtf8() + token, getSecret());
        } else {
            sign = HmacUtils.hmacSha1(buildSignPath(request, nameValueEntryList), getSecret());
        }

        nameValueEntryList.add(new BasicNameValuePair("sign", sign));

        HttpUrl.Builder newHttpUrl = chain.request().url().newBuilder();
        // Clearing every listed name before re-adding leaves the URL with one parameter per list
        // entry, ending with token and sign.
        for (NameValueEntry nvp : nameValueEntryList) {
            newHttpUrl.removeAllQueryParameters(nvp.getName());
        }
        for (NameValueEntry nvp : nameValueEntryList) {
            newHttpUrl.addQueryParameter(nvp.getName(), nvp.getValue());
        }

        Request newRequest = chain.request().newBuilder().url(newHttpUrl.build()).build();
        try {
            return chain.proceed(newRequest);
        } catch(SecurityException ex) {
            throw new IOException(ex.getMessage());
        }
    }

    private String buildSignPath(Request request, List<NameValueEntry> nameValueEntryList) {
        Uri.Builder builder = new Uri.Builder();
        builder.path(request.url().encodedPath());
        for (NameValueEntry nvp : nameValueEntryList) {
            builder.appendQueryParameter(nvp.getName(), nvp.getValue());
        }

        Uri uri = builder.build();
        // The query is the Uri.Builder encoding of the list in its sorted order, for example
        // "/api/items?a=1&b=2&token=t".
        return uri.getPath() + "?" + uri.getEncodedQuery();
    }

    public abstract void addSignParams(List<NameValueEntry> nameValueEntryList);

    public abstract String getSecret();

    private boolean isValidTimestamp(String value) {
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            long ts = Long.valueOf(value);
            long currentTs = DateUtils2.currentServerTimeMillis() / 1000;
            // Accepts only digits-only values, read as epoch seconds, that are positive, not in
            // the future and at most TIME_TOLERANCE_SECONDS old. With a server time of 1000, "950"
            // passes, while "900" (100 s old) and "1001" fail; null and "" fail too.
            return currentTs - ts <= TIME_TOLERANCE_SECONDS && ts <= currentTs && ts > 0;
        }
        return false;
    }

    private boolean isTokenRequest(Request request) {
        String url = request.url().toString();
        // indexOf > 0 requires the path text to appear after the first character, which any
        // absolute URL satisfies.
        return !TextUtils.isEmpty(url) && url.indexOf("/signature/token") > 0;
    }

    protected String getToken(Request request) throws IOException {
        // Requests to the token endpoint take the cached value as is, even when it is null or "",
        // so they never trigger a fetch here.
        if (isValidTimestamp(cachedToken) || isTokenRequest(request)) {
            return cachedToken;
        }
        synchronized (TokenSignInterceptor.class) {
            // The check is repeated inside the lock so that threads which waited while another
            // thread fetched reuse its result.
            if (isValidTimestamp(cachedToken) || isTokenRequest(request)) {
                return cachedToken;
            }
            retrofit2.Response<ApiResponse<String>> res;
            ApiResponse<String> body;
            try {
                res = requestToken();
                body = res.body();
                onTokenResponse(body);
                // The token string is also passed to DateUtils2.syncServerTime, and this happens
                // before the success check below.
                DateUtils2.syncServerTime(body.getData());
            } catch (Exception ex) {
                // Any failure clears the cache and surfaces as TokenInvalidException carrying the
                // cause's message. This includes a null body reaching getData.
                cachedToken = "";
                throw new TokenInvalidException(MessageFormat.format("token获取异常, exception:{0}", ex.getMessage()));
            }
            // An HTTP failure or an unsuccessful ApiResponse also clears the cache. The message
            // reports the HTTP status code.
            if (!res.isSuccessful() || !body.isSuccess()) {
                cachedToken = "";
                throw new TokenInvalidException(MessageFormat.format("token获取异常, responseCode:{0}", res.code()));
            }
            cachedToken = body.getData();
            return cachedToken;
        }
    }

    protected void onTokenResponse(ApiResponse<String> response) {}

    @SuppressWarnings("all")
    protected abstract retrofit2.Response<ApiResponse<String>> requestToken() throws IOException;

    @SuppressWarnings("all")
    private boolean hasJsonBody(Request request) {
        String method = request.method();
        RequestBody body = request.body();
        // True only for POST or PUT, in any letter case, with a body whose content type is
        // application/json. Content-type parameters such as a charset are ignored.
        return body != null
                && (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT"))
                && (body.contentType() != null
                && "application".equalsIgnoreCase(body.contentType().type())
                && "json".equalsIgnoreCase(body.contentType().subtype()));
    }
}
