/*
 * Wraps an HTTP-style request into a single JSON envelope that is sent as the body of a Pike
 * channel call. The builder collects the pipe id, URL, method, headers, body, id, merchant number
 * and timeout. The private constructor copies these into RequestData, cuts the URL down to path
 * and query, encodes the body as text and adds its Content-Type header, then serializes the whole
 * envelope once into bytes. getBody returns that prebuilt RequestBody. The steps run in a fixed
 * order because body handling reads and extends the copied headers.
 */
package com.sankuai.ng.business.channel.pike;

import android.text.TextUtils;
import android.util.Base64;

import com.beust.jcommander.internal.Lists;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Base64Utils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.RetrofitRequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * PikeRequest
 * {
 * path:{接口地址，不带域名},
 * body:{业务请求体},
 * timeout:{超时时间},
 * id:{请求id},
 * method:{接口的method},
 * merchantNo:{商家id},
 * headers:{请求头},
 * pipeId:{pipe 通道id}
 * }
 */
public class PikeRequest {

    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    public static final String CONTENT_TYPE_JSON_UTF8 = "application/json; charset=UTF-8";

    public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";

    /**
     * Set once in the constructor by buildRequestBody and never reassigned.
     */
    private RequestBody body;

    private static final String TAG = "PikeRequest";

    private PikeRequest(PikeRequestBuilder builder) {
        RequestData data = new RequestData();

        data.pipeId = builder.pipeId;
        // 复制一份headers，后续需要往其中添加header
        data.headers = builder.headers == null ? new ArrayList<Header>() : Lists.newArrayList(builder.headers);
        data.timeout = builder.timeout;
        data.method = builder.method;
        data.id = builder.id;
        data.merchantNo = builder.merchantNo;
        // applyBody must follow the header copy because it both reads Content-Encoding from
        // data.headers and appends Content-Type to it.
        resolvePath(builder, data);
        applyBody(builder, data);

        // Serialization runs last so the envelope includes every field and the added Content-Type
        // header.
        buildRequestBody(data);
    }

    private void buildRequestBody(RequestData data) {
        String json = JsonUtils.toJson(data);
        Logger2.info(TAG, json);
        // The bytes are computed once here, and writeTo writes this same array on every call, so
        // the body can be written repeatedly with identical content.
        byte[] bytes = json.getBytes();
        body = new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return MediaType.parse(CONTENT_TYPE_JSON_UTF8);
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(bytes);
            }
        };
    }

    private void applyBody(PikeRequestBuilder builder, RequestData data) {
        RetrofitRequestBody body = builder.body;
        boolean isGzipEncoded = isGzipEncoded(data.headers);
        // An empty body is skipped unless gzip is declared, so a gzip request with a zero or
        // negative contentLength is still serialized. When skipped, no Content-Type header is
        // added and data.body stays null.
        if (body == null || (body.contentLength() <= 0 && !isGzipEncoded)) {
            return;
        }
        String contentType = builder.body.contentType();
        // A missing content type defaults to JSON UTF-8, which also makes serializeBody send the
        // body as plain text.
        if (TextUtils.isEmpty(contentType)) {
            contentType = CONTENT_TYPE_JSON_UTF8;
        }
        // The header is appended to the copied list, so the caller's own header list is left
        // unchanged.
        data.headers.add(new Header("Content-Type", contentType));
        data.body = serializeBody(builder.body, contentType, isGzipEncoded);
    }

    private void resolvePath(PikeRequestBuilder builder, RequestData data) {
        URL url = null;
        try {
            url = new URL(builder.path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        data.path = StringUtils2.isEmpty(url.getQuery()) ? url.getPath() : url.getPath() + "?" + url.getQuery();
    }


    private String serializeBody(RetrofitRequestBody body, String contentType, boolean isGzipEncoded) {
        // Repeats applyBody's emptiness test, returning null for a body with no content unless
        // gzip is declared.
        if (body == null || (body.contentLength() <= 0 && !isGzipEncoded)) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            body.writeTo(baos);
            String bodyResult;
            // Gzip bodies become Base64 without line breaks, JSON bodies are sent as text, and
            // anything else is Base64 with Base64Utils' default flags. The JSON test is a
            // substring check against the constants: "application/json" counts as JSON because
            // CONTENT_TYPE_JSON_UTF8 contains it.
            if (isGzipEncoded) {
                bodyResult = Base64Utils.encode(baos.toByteArray(), Base64.NO_WRAP);
            } else if (CONTENT_TYPE_JSON_UTF8.contains(contentType)
                || CONTENT_TYPE_JSON.contains(contentType)) {
                bodyResult = new String(baos.toByteArray());
            } else {
                bodyResult = Base64Utils.encode(baos.toByteArray());
            }
            return bodyResult;
        } catch (IOException e) {
            Logger2.logThrowable(e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                Logger2.logThrowable(e);
            }
        }
        // Reached only when writing the body throws an IOException; data.body then stays null.
        return null;
    }


    /**
     * Fields of the serialized envelope; their names match the keys listed in the class comment.
     */
    private static class RequestData implements Serializable {
        String pipeId;
        String path;
        List<Header> headers;
        String body;
        String timeout;
        String id;
        String merchantNo;
        String method;
    }


    /**
     * determine whether the request body is gzip-encoded, as request-headers "Content-Encoding"
     *
     * @param headers request headers
     * @return whether the headers contain Content-Encoding: gzip
     */
    private boolean isGzipEncoded(List<Header> headers) {
        // Only the first Content-Encoding header, matched case-insensitively, decides the result.
        // Its value is lower-cased before comparing with gzip, and an empty value counts as not
        // gzip.
        if (!CollectionUtils2.isEmpty(headers)) {
            for (Header header : headers) {
                if (HEADER_CONTENT_ENCODING.equalsIgnoreCase(header.getName())) {
                    if (StringUtils2.isEmpty(header.getValue())) {
                        return false;
                    }
                    return StringUtils2.isEqual(header.getValue().toLowerCase(), "gzip");
                }
            }
        }
        return false;
    }


    /**
     * No field has a default. path should be an absolute URL, because resolvePath parses it with
     * java.net.URL.
     */
    public static class PikeRequestBuilder {
        private String pipeId;
        private String path;
        private String timeout;
        private String method;
        private List<Header> headers;
        private RetrofitRequestBody body;
        private String id;
        private String merchantNo;

        public PikeRequestBuilder setPipeId(String pipeId) {
            this.pipeId = pipeId;
            return this;
        }

        public PikeRequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public PikeRequestBuilder setTimeout(String timeout) {
            this.timeout = timeout;
            return this;
        }

        public PikeRequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public PikeRequestBuilder setHeaders(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public PikeRequestBuilder setBody(RetrofitRequestBody body) {
            this.body = body;
            return this;
        }

        public PikeRequestBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public PikeRequestBuilder setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
            return this;
        }

        /**
         * Each call builds a new PikeRequest from the builder's current values, so one builder can
         * produce several requests.
         */
        public PikeRequest build() {
            return new PikeRequest(this);
        }
    }

    public RequestBody getBody() {
        return body;
    }

}
