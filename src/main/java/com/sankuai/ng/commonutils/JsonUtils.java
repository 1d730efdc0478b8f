/*
 * Converts between JSON text and objects with one shared default Gson. Every parse goes through
 * the two fromJson methods, which return null for empty text and log and return null on a
 * JsonParseException. toMap and getValue build on these, so they give the same null results.
 */
package com.sankuai.ng.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.sankuai.ng.common.log.Logger2;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON 与对象互转（Gson）；空串或解析失败返回 null 并记日志
 */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();

    private JsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtils2.isEmpty(json)) {
            return null;
        }
        try {
            // JsonSyntaxException, which Gson throws for malformed text, is a subclass of
            // JsonParseException, so it is caught here too.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Logger2.error(TAG, "fromJson error: ", json, e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (StringUtils2.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger2.error(TAG, "fromJson error: ", json, e);
            return null;
        }
    }

    /**
     * JSON 对象文本转 Map
     */
    public static Map<String, Object> toMap(String json) {
        // With default Gson, numbers in a Map<String, Object> come back as Double, so {"n":1}
        // gives 1.0 for n. Nested JSON objects become maps as well.
        return fromJson(json, MAP_TYPE);
    }

    public static Map<String, Object> toMap(JSONObject json) {
        return json == null ? null : toMap(json.toString());
    }

    /**
     * JSON 对象文本中某个顶层字段的值；文本为空、解析失败或无此字段时返回 null
     */
    public static Object getValue(String json, String key) {
        Map<String, Object> map = toMap(json);
        return map == null ? null : map.get(key);
    }
}
