package com.sankuai.meituan.retrofit2;

import java.net.URL;
import java.util.Set;

/**
 * Stand-in for the maker's retrofit (not in the tree): a URL and its query parameters, kept in okhttp3's HttpUrl.
 */
public final class HttpUrl {

    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public static HttpUrl get(URL url) {
        return new HttpUrl(okhttp3.HttpUrl.get(url));
    }

    public Set<String> queryParameterNames() {
        return url.queryParameterNames();
    }

    public String queryParameter(String name) {
        return url.queryParameter(name);
    }

    public URL url() {
        return url.url();
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder;

        private Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder removeAllQueryParameters(String name) {
            builder.removeAllQueryParameters(name);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
