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

    @Override
    public String toString() {
        return method + " " + url;
    }
}
