/*
 * Wraps one shared Gson instance for JSON parsing and serialization. A null input yields null, and
 * an exception from Gson is logged with the offending text or object and turned into a null
 * result.
 */
package com.sankuai.ng.tts.util;

import com.google.gson.Gson;
import com.sankuai.ng.common.log.AppLog;

import java.lang.reflect.Type;

public class JsonHelper {
    private static final String LOG_TAG = "VOICEPLAY_LOG|JsonHelper";

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "fromJson error json=" + json, e);
            return null;
        }
    }

    /**
     * Takes a full Type, so a generic target such as a list of some element type keeps its type
     * arguments, which the Class overload cannot carry.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "fromJson error json=" + json, e);
            return null;
        }
    }

    public static String toJson(Object src) {
        if (src == null) {
            return null;
        }
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "toJson error obj=" + src.toString(), e);
            return null;
        }
    }

    /**
     * Returns the same instance the methods above use, so callers share its configuration.
     */
    public static Gson getGson() {
        return gson;
    }
}
