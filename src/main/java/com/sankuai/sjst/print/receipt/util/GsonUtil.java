/*
 * Lazily builds one shared default Gson instance and turns a JSON array into a list of each
 * element's string form.
 */
package com.sankuai.sjst.print.receipt.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static volatile Gson gson = null;

    /**
     * Double-checked locking: the volatile field lets the lock-free first check see a fully built
     * instance, and the second check stops racing threads from each building one.
     */
    public static Gson getGson() {
        if (gson != null) {
            return gson;
        }
        synchronized (GsonUtil.class) {
            if (gson != null) {
                return gson;
            }
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public static List<String> toList(JsonArray array) {
        List<String> list = new ArrayList<>(array.size());
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
