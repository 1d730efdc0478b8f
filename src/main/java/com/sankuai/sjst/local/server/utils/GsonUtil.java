/*
 * Funnels all JSON work through one Gson, which is thread-safe, so every caller shares it. Streams
 * are read and written as UTF-8 and are never closed here. Blank strings give null from json2T and
 * json2Collection, but an empty HashMap from json2Map.
 */
package com.sankuai.sjst.local.server.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地服务 json 工具，全局共用一个 Gson
 */
public class GsonUtil {

    /**
     * 无类型的数字（Map<String, Object> 的值，如 extra 里的金额、标记）整数读成 Long，
     * 这样写入的 1 读出仍是 "1"，而不是 "1.0"
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T readStream(InputStream inputStream, Type type) throws IOException {
        Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        return GSON.fromJson(reader, type);
    }

    /**
     * 以 UTF-8 写出 json，写完后 flush，不关闭流
     */
    public static void writeStream(OutputStream outputStream, Object value) throws IOException {
        Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
        GSON.toJson(value, writer);
        writer.flush();
    }

    public static String t2Json(Object value) {
        return GSON.toJson(value);
    }

    /**
     * 空串为 null
     */
    public static <T> T json2T(String json, Class<T> clazz) {
        // Text that is not blank but is malformed JSON throws JsonSyntaxException from Gson
        // instead of returning null.
        return StringUtils.isBlank(json) ? null : GSON.fromJson(json, clazz);
    }

    /**
     * json 对象转 Map，空串为空 Map（可直接 put 后再写回）
     */
    public static Map<String, Object> json2Map(String json) {
        // Object values follow LONG_OR_DOUBLE: {"a":1} yields Long 1, {"a":1.5} yields Double 1.5,
        // and nested objects become maps.
        return json2Map(json, Object.class);
    }

    public static <V> Map<String, V> json2Map(String json, Class<V> valueClass) {
        if (StringUtils.isBlank(json)) {
            return new HashMap<>();
        }
        Map<String, V> map = GSON.fromJson(json, TypeToken.getParameterized(Map.class, String.class, valueClass).getType());
        // Gson yields null for the JSON text null, so that input also gets an empty map.
        return map == null ? new HashMap<String, V>() : map;
    }

    /**
     * json 数组转 List，空串为 null
     */
    public static <T> List<T> json2Collection(String json, Class<T> elementClass) {
        // The runtime List<elementClass> type makes elements deserialize to that class rather than
        // to generic maps.
        return StringUtils.isBlank(json) ? null : GSON.<List<T>>fromJson(json, TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
