package com.sankuai.ng.retrofit2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一组 HTTP 头，按加入的先后排列；由 Builder 逐条加入后生成
 */
public final class Headers {
    private final List<Header> headers;

    private Headers(List<Header> headers) {
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
    }

    public List<Header> toList() {
        return headers;
    }

    public static final class Builder {
        private final List<Header> headers = new ArrayList<>();

        public Builder add(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        public Headers build() {
            return new Headers(headers);
        }
    }
}
