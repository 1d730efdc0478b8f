/*
 * Stores the URL, status code, reason, headers and body passed to the constructor, and the
 * Response getters return them unchanged. Only the header list is copied.
 */
package com.sankuai.ng.retrofit2.raw;

import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * raw.Response 的简单实现：由各调用工厂或拦截器直接构造
 */
public final class RawResponse implements Response {

    private final String url;
    private final int code;
    private final String reason;
    private final List<Header> headers;
    private final ResponseBody body;

    public RawResponse(String url, int code, String reason, List<Header> headers, ResponseBody body) {
        this.url = url;
        this.code = code;
        this.reason = reason;
        // A null list becomes an empty list. Otherwise the entries are copied and wrapped
        // read-only, so later edits to the caller's list are not seen and headers() cannot be
        // modified.
        this.headers = headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public List<Header> headers() {
        return headers;
    }

    @Override
    public ResponseBody body() {
        return body;
    }
}
