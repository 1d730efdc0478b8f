package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Stand-in for the maker's retrofit (not in the tree): a request interceptor; the chain gives the request and sends
 * the (possibly rewritten) request on.
 */
public interface Interceptor {

    RawResponse intercept(Chain chain) throws IOException;

    interface Chain {

        Request request();

        RawResponse proceed(Request request) throws IOException;
    }
}
