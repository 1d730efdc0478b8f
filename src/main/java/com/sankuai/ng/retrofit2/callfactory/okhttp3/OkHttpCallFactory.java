/*
 * Bridges the library's Request and RawResponse types to OkHttp. get wraps each Request in a
 * RawCall. Its execute copies the URL, the non-null headers, the method and the body into an
 * okhttp3 request, runs it synchronously on the shared client, and copies the status, the headers
 * and a streaming view of the body back. cancel reaches the in-flight okhttp3 call through a
 * volatile field that execute sets.
 */
package com.sankuai.ng.retrofit2.callfactory.okhttp3;

import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.ng.retrofit2.raw.RawResponse;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.BufferedSink;

/**
 * 以 OkHttp 发出请求的 RawCall.Factory
 */
public final class OkHttpCallFactory implements RawCall.Factory {

    /**
     * One client is shared by every RawCall this factory creates.
     */
    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create() {
        // Each call to create() makes a new OkHttpClient.
        return create(new OkHttpClient());
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        return new OkHttpCallFactory(client);
    }

    @Override
    public RawCall get(Request request) {
        return new OkHttpRawCall(client, request);
    }

    private static final class OkHttpRawCall implements RawCall {
        private final OkHttpClient client;
        private final Request request;
        /**
         * Written by execute and read by cancel, possibly on another thread; while it is null,
         * cancel does nothing.
         */
        private volatile okhttp3.Call call;

        OkHttpRawCall(OkHttpClient client, Request request) {
            this.client = client;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response execute() throws IOException {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url());
            for (Header header : request.headers()) {
                // Headers with null values are skipped because OkHttp rejects null header values.
                if (header.getValue() != null) {
                    builder.addHeader(header.getName(), header.getValue());
                }
            }
            // OkHttp requires a body for POST, PUT and PATCH; ServiceMethod supplies an empty one
            // for those verbs when no argument gives a body.
            builder.method(request.method(), toOkBody(request.body()));
            call = client.newCall(builder.build());
            final okhttp3.Response response = call.execute();
            List<Header> headers = new ArrayList<>();
            okhttp3.Headers okHeaders = response.headers();
            // Headers are copied by index, which keeps repeated names and their order.
            for (int i = 0; i < okHeaders.size(); i++) {
                headers.add(new Header(okHeaders.name(i), okHeaders.value(i)));
            }
            final okhttp3.ResponseBody okBody = response.body();
            // Each method delegates to the OkHttp body, so its content is streamed when source()
            // is read and not buffered here.
            ResponseBody body = okBody == null ? null : new ResponseBody() {
                @Override
                public String contentType() {
                    MediaType type = okBody.contentType();
                    return type == null ? null : type.toString();
                }

                @Override
                public long contentLength() {
                    // OkHttp reports -1 when the length is unknown, and that value is passed on
                    // unchanged.
                    return okBody.contentLength();
                }

                @Override
                public InputStream source() {
                    return okBody.byteStream();
                }
            };
            // The URL comes from the response's own request, which after redirects is the final
            // URL and may differ from the one sent.
            return new RawResponse(response.request().url().toString(), response.code(), response.message(), headers, body);
        }

        private static okhttp3.RequestBody toOkBody(final RequestBody body) {
            if (body == null) {
                return null;
            }
            return new okhttp3.RequestBody() {
                @Override
                public MediaType contentType() {
                    // MediaType.parse returns null for a string it cannot parse, so a malformed
                    // content type is sent with no media type.
                    return body.contentType() == null ? null : MediaType.parse(body.contentType());
                }

                @Override
                public long contentLength() {
                    return body.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // The body writes straight into OkHttp's sink through an OutputStream view of
                    // it.
                    body.writeTo(sink.outputStream());
                }
            };
        }

        @Override
        public void cancel() {
            // The volatile field is read once, so the null check and the cancel act on the same
            // call.
            okhttp3.Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }
}
