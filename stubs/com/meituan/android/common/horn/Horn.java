package com.meituan.android.common.horn;

import android.content.Context;

import java.util.Map;

/**
 * 替身（stand-in for the maker's remote config SDK）：没有配置服务器。本地没有缓存的配置，
 * register 的回调总是收到“取不到”（available=false），应用保持各配置的默认值。
 */
public class Horn {
    /**
     * 配置请求带的设备标识，由应用在取到 UUID 后写入。
     */
    private static String uuid;

    public static void init(Context context, HornConfiguration configuration) {
    }

    public static void init(Context context) {
    }

    public static void debug(Context context, boolean debug) {
    }

    public static void debug(Context context, String type, boolean debug) {
    }

    /**
     * 上次取到并缓存的配置 JSON；没有时为 null。
     */
    public static String accessCache(String type) {
        return null;
    }

    public static void register(String type, HornCallback callback, Map<String, Object> params) {
        if (callback != null) {
            callback.onChanged(false, null);
        }
    }
}
