/*
 * Signs each request with CandyUrlSigner before passing it on. It collects the User-Agent, the
 * content type (from the body, else the Content-Type header) and all request headers, and makes
 * sure MTGuard is initialized. It then picks the signer by method: POST signs the URL plus body
 * bytes, GET signs the URL only, and any other method includes the body when its length is
 * positive. The signed URI replaces the request URL, and entries left in headerMap are set as
 * headers. If no URI comes back or the URL is not a valid URI, the request goes on unchanged.
 */
package com.sankuai.ng.common.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.candy.CandyUrlSigner;
import com.meituan.android.common.candy.CandyVersion;
import com.meituan.android.common.mtguard.MTGuard;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述： Candy加密拦截器
 **/
public class MtRetrofitInterceptor implements Interceptor2 {

    private static final String TAG = "Http|MtRetrofitInterceptor";
    /**
     * Passed to MTGuard.init and to every signing call.
     */
    private final Context context;

    public MtRetrofitInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // 获取header
        Map<String, String> headerMap = new HashMap<>();
        // tunnelMap receives a copy of the request's own headers and goes only to the POST and
        // other-method signers. headerMap starts empty; whatever it holds after signing is set on
        // the outgoing request.
        Map<String, String> tunnelMap = new HashMap<>();
        String userAgent = request.header("User-Agent");
        String contentType = "";
        RequestBody requestBody = request.body();
        if (requestBody != null && requestBody.contentType() != null) {
            contentType = requestBody.contentType();
        }
        if (TextUtils.isEmpty(contentType)) {
            // The header is consulted only when the body gives no content type.
            contentType = request.header("Content-Type");
        }

        copyHeaders(tunnelMap, request);
        URI uri = null;
        try {
            // Checked on every call, so signing works even when MTGuard was not set up before the
            // first request.
            if (!MTGuard.isReady()) {
                // 如果 mtguard 未初始化，则初始化
                AppLog.info(TAG, "init mtguard at MtRetrofitInterceptor");
                MTGuard.init(context);
            }
            if (request.method().equalsIgnoreCase("post")) {
                try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                    // The body is written into memory to give its bytes to the signer;
                    // try-with-resources closes the buffer.
                    request.body().writeTo(os);
                    byte[] postData = os.toByteArray();
                    uri = CandyUrlSigner.signPostUri(context, new URI(request.url()), postData, userAgent, contentType,
                            headerMap, tunnelMap, CandyVersion.Ver1_1, null);

                    request = request.newBuilder().build();
                }
            } else if (request.method().equalsIgnoreCase("get")) {
                uri = CandyUrlSigner.signGetUri(context, new URI(request.url()), userAgent, contentType, headerMap,
                        CandyVersion.Ver1_1, null);
            } else {
                RequestBody body = request.body();
                byte[] postData = null;
                // The body is read only when its length is above 0, so a body of zero or unknown
                // length is signed with null data.
                if (body != null && body.contentLength() > 0) {
                    try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                        request.body().writeTo(os);
                        postData = os.toByteArray();
                    }
                }
                uri = CandyUrlSigner.signUri(context, new URI(request.url()), postData, userAgent, contentType, headerMap,
                        request.method(), tunnelMap, CandyVersion.Ver1_1, null);
            }
        } catch (URISyntaxException ignored) {
        }
        if (uri == null) {
            return chain.proceed(request);
        }

        // toASCIIString percent-encodes any non-ASCII characters in the signed URI.
        Request.Builder newBuilder = request.newBuilder().url(uri.toASCIIString());
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            newBuilder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(newBuilder.build());
    }

    /**
     * Copies headers in list order; a name that appears twice keeps only its last value.
     */
    private void copyHeaders(Map<String, String> headerMap, Request request) {
        int count = request.headers().size();
        for (int i = 0; i < count; i++) {
            headerMap.put(((Header) request.headers().get(i)).getName(), ((Header) request.headers().get(i)).getValue());
        }
    }
}
