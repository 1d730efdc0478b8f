/*
 * 替身（stand-in for the maker's long-link network SDK）：通道里流转的一次响应——状态码、响应头与响应体；
 * 拦截器经 newBuilder 改写状态码（监控用）。
 */
package com.dianping.nvnetwork;

import java.util.HashMap;

public class Response {

    private final int statusCode;

    private final HashMap<String, String> headers;

    private final byte[] result;

    public Response(int statusCode, HashMap<String, String> headers, byte[] result) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.result = result;
    }

    public int statusCode() {
        return statusCode;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public byte[] result() {
        return result;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {

        private int statusCode;

        private final HashMap<String, String> headers;

        private final byte[] result;

        Builder(Response response) {
            this.statusCode = response.statusCode;
            this.headers = response.headers;
            this.result = response.result;
        }

        public Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Response build() {
            return new Response(statusCode, headers, result);
        }
    }
}
