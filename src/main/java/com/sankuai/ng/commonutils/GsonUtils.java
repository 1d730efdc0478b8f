/*
 * Thin Gson wrapper. toJson uses its own shared Gson, while each fromJson form delegates to
 * JsonUtils, so parse failures return null rather than throwing.
 */
package com.sankuai.ng.commonutils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化/反序列化；解析失败返回 null
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonUtils.fromJson(json, type);
    }

    /**
     * 解析失败时返回 defaultValue
     */
    public static <T> T fromJson(String json, Type type, T defaultValue) {
        T value = JsonUtils.fromJson(json, type);
        // A null from JsonUtils covers empty text, a parse error and the JSON literal null, and
        // each of these falls back to defaultValue.
        return value != null ? value : defaultValue;
    }
}
