/*
 * Converts request parameter beans into maps by passing them through a Gson JSON tree; the service
 * layer uses toStringMap to build the parameter maps for its API calls.
 */
package com.sankuai.ng.business.browser.sdk.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：bean转map的工具类
 *
 */
public final class ParamMapUtils {

  private static final String TAG = "ParamMapUtils";
  /**
   * serializeNulls keeps null fields as map entries with null values instead of dropping them.
   */
  private static final Gson gson = new GsonBuilder().serializeNulls().setLenient().create();

  private ParamMapUtils() {
    throw new UnsupportedOperationException("u can't instance me");
  }

  public static Gson getGson() {
    return gson;
  }

  public static Map<String, String> toStringMap(Object obj) {
    try {
      // 不转int这些
      return gson.fromJson(gson.toJsonTree(obj), ParamMap.class);
    } catch (JsonParseException e) {
      Logger2.error(TAG, "convertToMap error", e);
    }
    // A parse failure yields an empty map instead of an exception.
    return new HashMap<>(0);
  }

  public static Map<String, Object> toObjectMap(Object obj) {
    try {
      // 全部当对象
      return gson.fromJson(gson.toJsonTree(obj), ObjectMap.class);
    } catch (JsonParseException e) {
      Logger2.error(TAG, "convertToMap error", e);
    }
    return new HashMap<>(0);
  }

  /**
   * A concrete subclass, so Gson can read the String type arguments from its generic superclass at
   * runtime.
   */
  private static class ParamMap extends HashMap<String, String> {

  }

  private static class ObjectMap extends HashMap<String, Object> {

  }
}
