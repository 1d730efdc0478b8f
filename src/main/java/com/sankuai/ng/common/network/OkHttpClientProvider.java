/*
 * Builds one OkHttpClient on first use and returns that same instance on every later call.
 */
package com.sankuai.ng.common.network;

import okhttp3.OkHttpClient;

/**
 * 应用共用的 OkHttp 客户端：首次使用时按默认超时建一次，之后各接口配置共用同一连接池
 */
public final class OkHttpClientProvider {

    private static volatile OkHttpClient defaultClient;

    private OkHttpClientProvider() {
    }

    public static OkHttpClient getDefaultClient() {
        // Double-checked locking: the volatile field makes the fully built client visible to other
        // threads, and the lock stops a second build.
        if (defaultClient == null) {
            synchronized (OkHttpClientProvider.class) {
                if (defaultClient == null) {
                    defaultClient = RetrofitClientFactory.createDefaultOkHttpClient();
                }
            }
        }
        return defaultClient;
    }
}
