package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): a request's URL and body; newBuilder() copies it for rewriting.
 */
public final class Request {

    private final String url;
    private final RequestBody body;

    private Request(Builder builder) {
        this.url = builder.url;
        this.body = builder.body;
    }

    public String url() {
        return url;
    }

    public RequestBody body() {
        return body;
    }

    public Builder newBuilder() {
        return new Builder().url(url).body(body);
    }

    public static final class Builder {
        private String url;
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
