/*
 * Lazily builds one shared Gson that reads and writes only @Expose fields, using double-checked
 * locking on a volatile field so every thread sees one fully built instance.
 */
package com.sankuai.titans.widget.media.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {
    private static volatile Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithoutExposeAnnotation();
                    gson = builder.create();
                }
            }
        }
        return gson;
    }
}
