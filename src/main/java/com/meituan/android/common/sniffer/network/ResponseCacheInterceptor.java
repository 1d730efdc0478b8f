/*
 * Records the request body and the full response text of requests whose URL matches a configured
 * HTTP command, and passes every other request straight on. For a match it buffers the request
 * body, proceeds down the chain and reads the whole response body into a string. It stores that
 * text with NetworkResponseCache.cacheResponse and returns a wrapper response whose body replays
 * the buffered text, so callers still receive the content.
 */
package com.meituan.android.common.sniffer.network;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ResponseCacheInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url();
        // The hash passed for matchUrl to compare is this interceptor's identity hash, since the
        // class does not override hashCode.
        if (!NetworkResponseCache.matchUrl(url, hashCode())) {
            return chain.proceed(request);
        }

        byte[] requestBody = null;
        RawResponse resp;
        RequestBody body = request.body();
        if (body != null) {
            // The body is written once into memory and the request is rebuilt from those bytes
            // with the same content type, so the bytes sent are the ones that get cached.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            body.writeTo(baos);
            requestBody = baos.toByteArray();
            baos.close();
            Request.Builder builder = request.newBuilder();
            builder.body(RequestBodyBuilder.build(requestBody, body.contentType()));
            resp = chain.proceed(builder.build());
        } else {
            resp = chain.proceed(request);
        }

        //读取Response
        String rawResponse = resp.body().string();
        //读取后重新构建一个ResponseBody
        final ResponseBody upstreamBody = resp.body();
        // The upstream body was consumed by string(), so its text is re-encoded with the platform
        // default charset into one in-memory stream, which can be read only once.
        final InputStream rawInput = new ByteArrayInputStream(rawResponse.getBytes());
        final ResponseBody responseBody = new ResponseBody() {
            @Override
            public String contentType() {
                return upstreamBody.contentType();
            }

            @Override
            public long contentLength() {
                return upstreamBody.contentLength();
            }

            @Override
            public InputStream source() {
                return rawInput;
            }

            @Override
            public void close() {
                upstreamBody.close();
            }
        };
        // Stores the URL, the status code as the hash argument, the buffered request body and the
        // response text.
        NetworkResponseCache.cacheResponse(url, resp.code(), requestBody, rawResponse);

        final RawResponse upstreamResp = resp;
        // Delegates everything except the body to the original response.
        return new RawResponse() {
            @Override
            public String url() {
                return upstreamResp.url();
            }

            @Override
            public int code() {
                return upstreamResp.code();
            }

            @Override
            public String reason() {
                return upstreamResp.reason();
            }

            @Override
            public @Nullable List<Header> headers() {
                return upstreamResp.headers();
            }

            @Override
            public ResponseBody body() {
                return responseBody;
            }
        };
    }
}
