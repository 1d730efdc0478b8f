/*
 * Holds one lazily created Gson that serializes null fields, and uses it for list parsing,
 * exception-free object parsing and serialization.
 */
package com.sankuai.erp.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description: Json工具类
 *
 */
public class GsonUtil2 {

    private static volatile Gson gson = null;

    public static Gson getGson() {
        // Double-checked locking. The volatile field makes the finished instance visible to other
        // threads once it is assigned.
        if (gson == null) {
            synchronized (GsonUtil2.class) {
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
            }
        }
        return gson;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {

        Gson gson = getGson();
        if (gson == null) {
            return null;
        }

        // TypeToken.getParameterized builds List<clazz> at runtime, so the elements are real clazz
        // objects. Malformed JSON throws JsonSyntaxException to the caller.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> T fromJsonSafe(String json, Class<T> clazz) {
        Gson gson = getGson();
        if (gson == null) {
            return null;
        }

        T t = null;
        try {
            // Malformed JSON yields null instead of an exception.
            t = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException ignored) {

        }

        return t;
    }

    /**
     * 将对象转为JSON字符串
     *
     * @param obj 需要转化的对象
     * @return JSON字符串
     */
    public static String toJson3(Object obj) {
        Gson gson = getGson();
        if (gson == null) {
            return null;
        }

        return gson.toJson(obj);
    }
}
