/*
 * 替身（stand-in）：登录中心 SDK 的 JSON 工具（Gson）；null 或空串得 null
 */
package com.meituan.epassport.base.utils;

import com.google.gson.Gson;

public final class EPassportJsonUtils {
    private static final Gson GSON = new Gson();

    private EPassportJsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
