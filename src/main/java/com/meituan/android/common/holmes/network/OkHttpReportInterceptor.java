/*
 * OkHttp interceptor that reports responses for URLs with registered report keys, after the call
 * has proceeded. It builds one Data entry per key with the status code, the decoded body when it
 * reads as text, and any error thrown while reading. readResponseBody takes the body bytes from
 * its source's buffer, inflates gzip content into a separate buffer, takes the charset from the
 * body's content type with UTF-8 as the default, and uses isTextBody to reject binary payloads.
 */
package com.meituan.android.common.holmes.network;

import android.support.annotation.Nullable;

import com.meituan.android.common.holmes.HolmesReportRegistry;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.internal.http.h;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class OkHttpReportInterceptor implements Interceptor {

    private static final Charset UTF_8 = Charset.forName("UTF-8");


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The URL is taken before proceeding and is used to look up the report keys.
        String url = request.d();
        Response response = chain.proceed(request);
        Set<String> keys = HolmesReportRegistry.getReportKeys(url);
        if (keys != null) {
            List<Data> dataList = new ArrayList<>();
            String body = null;
            Throwable throwable = null ;
            // Any failure while reading the body is kept as a single throwable and reported, so
            // the call itself still returns its response.
            try {
                body = readResponseBody(response);
            } catch (Throwable throwable1) {
                throwable = throwable1;
            }
            // The same body and error go into every key's entry.
            for (String key : keys) {
                Data data = new Data(key, "network");
                data.setCode(response.code());
                if (body != null) {
                    data.setResponse(body);
                }
                if (null != throwable) {
                    data.addError(throwable);
                }
                dataList.add(data);
            }
            Reporter.report(dataList);
        }
        return response;
    }

    @Nullable
    private String readResponseBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // Nothing is read unless h.a(response) holds and the encoding is missing, identity or
        // gzip; otherwise the result is null.
        if (h.a(response)) {
            if (isEncodingReadable(response.headers())) {
                BufferedSource source = responseBody.source();
                source.b(Long.MAX_VALUE);
                Buffer buffer = source.buffer().D();
                Charset charset = UTF_8;
                MediaType contentType = responseBody.contentType();
                try {
                    if (contentType != null) {
                        charset = contentType.charset(UTF_8);
                    }
                } catch (UnsupportedCharsetException e) {
                    // An unsupported charset in the content type leaves the body unreported.
                    return null;
                }
                // Without gzip, clone is the same buffer object; only the gzip branch inflates
                // into a new Buffer.
                Buffer clone = buffer;
                if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                    clone = new Buffer();
                    BufferedSource bufferedSource = null;
                    try {
                        GzipSource gzippedResponseBody = new GzipSource(buffer);
                        bufferedSource = Okio.buffer(gzippedResponseBody);
                        bufferedSource.readAll(clone);
                    } finally {
                        if (bufferedSource != null) {
                            bufferedSource.close();
                        }
                    }
                }
                if (!isTextBody(clone)) {
                    return null;
                }
                // A declared content length of 0 gives null, while an unknown length of -1 still
                // decodes the buffer.
                if (contentLength != 0) {
                    return clone.readString(charset);
                }
            }
        }
        return null;
    }

    // Treats the body as text when its first code points contain no control characters.
    private static boolean isTextBody(Buffer buffer) {
        // Looks at no more than 64 bytes and 16 code points; whitespace controls pass, and any
        // other ISO control character marks the body as binary.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.a() < 64 ? buffer.a() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.v();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean isEncodingReadable(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding == null || contentEncoding.equalsIgnoreCase("identity") || contentEncoding.equalsIgnoreCase("gzip");
    }
}
