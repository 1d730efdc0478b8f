/*
 * 替身（stand-in for the maker's long-link network SDK）：通道里流转的一次请求——地址、方法、请求头与请求体。
 */
package com.dianping.nvnetwork;

import java.util.HashMap;

public class Request {

    private final String url;

    private final String method;

    private final HashMap<String, String> headers;

    private final byte[] input;

    public Request(String url, String method, HashMap<String, String> headers, byte[] input) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.input = input;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public byte[] input() {
        return input;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    /**
     * 改写请求的构造器；catCommand 是通道监控（CAT）里这次请求的命令名，这里没有监控，不起作用。
     */
    public static final class Builder {
        private final Request request;

        Builder(Request request) {
            this.request = request;
        }

        public Builder catCommand(String catCommand) {
            return this;
        }

        public Request build() {
            return new Request(request.url, request.method, request.headers, request.input);
        }
    }
}
