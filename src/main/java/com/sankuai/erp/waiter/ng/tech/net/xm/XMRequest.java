/*
 * Captures an outgoing retrofit Request as plain strings. copyFrom copies the method and headers,
 * writes the body into a string and splits the URL into path and query. build() then checks that
 * method and path are present before wrapping the builder. XMRequest holds the builder itself, so
 * its getters and toString read the builder's fields at call time and reflect any setter called
 * after build().
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.commonutils.Base64Utils;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import lombok.NoArgsConstructor;

/**
 * 封装一层自己的request
 */
public final class XMRequest {
    private XMRequestBuilder builder;

    public String getPath() {
        return builder.path;
    }

    public String getQuery() {
        return builder.query;
    }

    public String getMethod() {
        return builder.method;
    }

    public String getBody() {
        return builder.body;
    }

    /**
     * Null unless copyFrom ran with a non-null request, because no setter assigns headers.
     */
    public List<Header> getHeaders() {
        return builder.headers;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    /**
     * Serves as the fallback Content-Type for a body without a type, and together with the compact
     * form it decides which bodies are kept as text.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final String JSON_CONTENT_TYPE_COMPACT = "application/json;charset=utf-8";

    public XMRequest(XMRequestBuilder builder) {
        this.builder = builder;
    }

    @NoArgsConstructor
    public static class XMRequestBuilder {
        private String path, query, method, body;
        private List<Header> headers;

        public XMRequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public XMRequestBuilder setQuery(String query) {
            this.query = query;
            return this;
        }

        public XMRequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public XMRequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * A null request leaves the builder unchanged. Headers must be copied before writeBody,
         * because writeBody appends a Content-Type entry to this list; Guava's newArrayList gives
         * a new mutable list, so the request's own headers are not touched.
         */
        public XMRequestBuilder copyFrom(Request request) {
            if (request == null) {
                return this;
            }
            this.method = request.method();
            this.headers = Lists.newArrayList(request.headers());
            writeBody(request.body());
            parseUrl(request.url());

            return this;
        }

        /**
         * A blank or malformed URL leaves path and query as they were, so build() can still fail
         * on a missing path. For a URL with path /a/b and query x=1, path becomes "/a/b" and query
         * "x=1"; a URL with no query gives a null query.
         */
        private void parseUrl(String url) {
            if (url == null || url.trim().length() == 0) {
                return;
            }
            URL u = null;
            try {
                u = new URL(url.trim());
            } catch (MalformedURLException e) {
                LoganLogger.log(e);
            }
            if (u == null) {
                return;
            }
            this.path = u.getPath();
            this.query = u.getQuery();
        }

        private void writeBody(RequestBody requestBody) {
            // When contentLength() is zero or less, neither a Content-Type header nor a body is set.
            if (requestBody == null || requestBody.contentLength() <= 0) {
                return;
            }
            String type = requestBody.contentType();
            // An empty type falls back to JSON, so both the header and the choice between text and
            // Base64 below treat the body as JSON.
            if (TextUtils.isEmpty(type)) {
                type = JSON_CONTENT_TYPE;
            }
            // The header is added before the body is written, so if writing fails the header is
            // present while body keeps its earlier value.
            headers.add(new Header("Content-Type", type));

            ByteArrayOutputStream temp = null;
            try {
                temp = new ByteArrayOutputStream();

                requestBody.writeTo(temp);

                // The test is whether the constant contains type, so "application/json" also
                // counts as JSON. Every other type is Base64-encoded.
                if (JSON_CONTENT_TYPE.contains(type) || JSON_CONTENT_TYPE_COMPACT.contains(type)) {
                    this.body = new String(temp.toByteArray());
                } else {
                    this.body = Base64Utils.encode(temp.toByteArray());
                }
            } catch (IOException e) {
                // After a write failure copyFrom still goes on to parseUrl.
                LoganLogger.log(e);
            } finally {
                if (temp != null) {
                    try {
                        temp.close();
                    } catch (IOException e) {
                        LoganLogger.log(e);
                    }
                }
            }
        }

        /**
         * Throws IllegalArgumentException when method or path is null, empty or only whitespace;
         * query, body and headers may still be null.
         */
        public XMRequest build() {
            validate();
            return new XMRequest(this);
        }

        private void validate() {
            if (method == null || method.trim().length() == 0) {
                throw new IllegalArgumentException("method can not be null");
            }
            if (path == null || path.trim().length() == 0) {
                throw new IllegalArgumentException("path can not be null");
            }
        }

        @Override
        public String toString() {
            return XMRequest.class.getSimpleName() + "{" +
                    "path='" + path + '\'' +
                    ", query='" + query + '\'' +
                    ", method='" + method + '\'' +
                    ", body='" + body + '\'' +
                    ", headers=" + headers +
                    '}';
        }
    }
}
