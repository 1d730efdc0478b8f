/*
 * 替身（stand-in for the maker's long-link network SDK）：通道的拦截器，按加入顺序串成链。
 */
package com.dianping.nvnetwork;

public interface Interceptor {

    Response intercept(Chain chain);

    interface Chain {

        Request request();

        Response proceed(Request request);
    }
}
