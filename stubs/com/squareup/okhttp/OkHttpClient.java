/*
 * 替身（stand-in for okhttp 2's OkHttpClient, not served）：只记下连接与读取超时
 */
package com.squareup.okhttp;

import java.util.concurrent.TimeUnit;

public class OkHttpClient {

    private long connectTimeoutMillis;

    private long readTimeoutMillis;

    public void setConnectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = unit.toMillis(timeout);
    }

    public void setReadTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
    }
}
