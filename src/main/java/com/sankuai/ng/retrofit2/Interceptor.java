package com.sankuai.ng.retrofit2;

import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

/**
 * 请求拦截器：可改写请求、短路或观察响应；按加入 Retrofit 的顺序串成链，最后交给 RawCall
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
