/*
 * Adapts raw response values to the retrofit raw Response interface. RawResponseBuilder collects
 * the status, reason, headers, MIME type and body bytes through chained setters, and build() wraps
 * the bytes in a ResponseBody and returns a RawResponse2. The response keeps a reference to the
 * builder instead of copying its fields. So code(), reason() and headers() read the builder's
 * current values on each call, while the body's bytes are fixed when build() runs.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.support.annotation.Nullable;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Headers;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public final class RawResponse2 implements Response {
    /**
     * Created once in build(); its length and stream come from the content array as it was at that
     * moment.
     */
    private ResponseBody body;
    private RawResponseBuilder builder;

    @Nullable
    @Override
    public String url() {
        return builder.getContentType();
    }

    @Override
    public int code() {
        return builder.getStatusCode();
    }

    @Nullable
    @Override
    public ResponseBody body() {
        return body;
    }

    @Nullable
    @Override
    public String reason() {
        return builder.getReason();
    }

    @Override
    public List<Header> headers() {
        // Builds a new Headers from the shared builder on every call, so headers added through
        // addHeader after build() also appear here.
        return builder.getHeadersBuilder().build().toList();
    }

    public RawResponse2(ResponseBody body, RawResponseBuilder builder) {
        this.body = body;
        this.builder = builder;
    }

    /**
     * Every setter returns this for chaining and none validates its argument; statusCode stays 0
     * if setStatusCode is never called.
     */
    public static final class RawResponseBuilder {
        @Nullable
        private String contentType;
        private int statusCode;
        @Nullable
        private String reason;
        @Nullable
        private String mimeType;
        @Nullable
        private byte[] content;
        /**
         * Created in the constructor, so addHeader can append to it at once without a null check.
         */
        private Headers.Builder headersBuilder;

        public RawResponseBuilder() {
            super();
            headersBuilder = new Headers.Builder();
        }

        @Nullable
        public final String getContentType() {
            return contentType;
        }

        public final int getStatusCode() {
            return statusCode;
        }

        @Nullable
        public final String getReason() {
            return reason;
        }

        @Nullable
        public final String getMimeType() {
            return mimeType;
        }

        @Nullable
        public final byte[] getContent() {
            return content;
        }

        public final Headers.Builder getHeadersBuilder() {
            return headersBuilder;
        }

        public final RawResponseBuilder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        public final RawResponseBuilder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public final RawResponseBuilder setContent(@Nullable byte[] content) {
            this.content = content;
            return this;
        }

        public final RawResponseBuilder setMimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public final RawResponseBuilder setReason(@Nullable String reason) {
            this.reason = reason;
            return this;
        }

        public final RawResponseBuilder addHeader(@Nullable String name, @Nullable String value) {
            this.headersBuilder.add(name, value);
            return this;
        }

        public final RawResponse2 build() {
            // The array reference is captured, not copied: a later setContent call does not change
            // this body, but changes made to the same array's elements would show through the
            // stream.
            byte[] captured = this.content;
            ByteArrayInputStream stream;
            // With no content, source() returns null and contentLength() returns 0; with 5 bytes,
            // contentLength() returns 5 and source() streams those 5 bytes.
            if (captured == null) {
                stream = null;
            } else {
                stream = new ByteArrayInputStream(captured);
            }
            ByteArrayInputStream capturedStream = stream;

            ResponseBody retrofitBody = new ResponseBody() {
                @Override
                @Nullable
                public String contentType() {
                    // Reads the builder at call time, so a later setMimeType call changes the
                    // body's content type even after build().
                    return RawResponseBuilder.this.getMimeType();
                }

                @Override
                public long contentLength() {
                    return captured == null ? 0 : captured.length;
                }

                @Override
                @Nullable
                public InputStream source() {
                    return capturedStream;
                }
            };
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    LoganLogger.log(e);
                }
            }

            return new RawResponse2(retrofitBody, this);
        }
    }
}
