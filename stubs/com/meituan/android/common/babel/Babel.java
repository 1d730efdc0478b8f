package com.meituan.android.common.babel;

import android.app.Application;

/**
 * 替身（stand-in for the maker's babel log-upload SDK）：这里没有日志上报服务，记下应用 key 与配置，不上报。
 */
public final class Babel {

    private static String sAppKey;
    private static BabelConfig sConfig;

    private Babel() {
    }

    public static void init(Application application, String appKey) {
        sAppKey = appKey;
    }

    public static void init(Application application, BabelConfig config) {
        sConfig = config;
    }
}
