/*
 * Hands out one lazily built Gson instance shared by all callers, and wraps it for parsing JSON
 * into objects or lists and for serializing objects.
 */
package com.sankuai.erp.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    /**
     * Declared volatile so the double-checked locking in getGson publishes a fully built instance.
     * serializeNulls makes null fields appear as null in output instead of being dropped.
     */
    private volatile static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                }
            }
        }
        return gson;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = getGson();
        if (gson == null) {
            return null;
        }
        // Builds the runtime type List<cls> so that elements are parsed as cls rather than as
        // generic maps.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson2(String json, Class<T> cls){
        Gson gson = getGson();

        if(gson == null){
            return null;
        }

        return gson.fromJson(json, cls);
    }

    public static String toJson4(Object object){
        Gson gson = getGson();

        if(gson == null){
            return null;
        }

        return gson.toJson(object);
    }
}
