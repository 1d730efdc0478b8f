/*
 * Converts any object into a flat map by serializing it to a Gson JSON tree and reading that tree
 * back as a HashMap subclass. Both converters share one Gson instance. Any conversion failure is
 * logged and replaced by an empty map, so callers get no exception from a conversion.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ParamMapUtils {
    private ParamMapUtils() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    private static final String LOG_TAG = "WM_LOG_ParamMapUtils";
    /**
     * Shared by both converters and exposed through getGson; serializeNulls keeps null fields as
     * map entries with null values instead of dropping them.
     */
    @NonNull
    private static final Gson GSON = new GsonBuilder().
            serializeNulls().  // 序列化 null 对象
                    setLenient().
                    create();

    @NonNull
    public static Gson getGson() {
        return GSON;
    }

    public static Map<String, String> toStringMap(Object object) {
        Map<String, String> map;
        try {
            // Values must be JSON primitives or null, so a nested object or array makes Gson throw
            // and the caller gets an empty map.
            map = GSON.fromJson(GSON.toJsonTree(object), ParamMap.class);
        } catch (Exception e) {
            Logger2.e(LOG_TAG, "convertToMap error", e);
            map = new HashMap<>(0);
        }
        return map;
    }

    public static Map<String, Object> toObjectMap(Object object) {
        Map<String, Object> map;
        try {
            // Values come back as Gson's default types, so a number field 3 arrives as the Double
            // 3.0 and a nested object as a map.
            map = GSON.fromJson(GSON.toJsonTree(object), ObjectMap.class);
        } catch (Exception e) {
            Logger2.e(LOG_TAG, "convertToObjectMap error", e);
            map = new HashMap<>(0);
        }
        return map;
    }

    /**
     * 供 Gson 反序列化使用的 Map 类型，Value 为 String
     */
    private static class ParamMap extends HashMap<String, String> {
    }

    private static class ObjectMap extends HashMap<String, Object> {
    }
}
