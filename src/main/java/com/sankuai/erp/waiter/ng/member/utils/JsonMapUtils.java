/*
 * JSON helpers built on JsonUtils.fromJson. parseJsonMap turns a JSON object string into a
 * String-keyed map, and getJsonValue reuses it to read one top-level key. Both return null for
 * null or empty input. Parse failures are logged through LoganLogger and reported to the caller as
 * a null result, not as an exception.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JsonMapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JsonMapUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e75beeef405b49d42bff7acd8de31cf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e75beeef405b49d42bff7acd8de31cf3", new Class[0], Void.TYPE);
        }
    }

    /**
     * 解析 json 字符串为 key-value Map 对象
     */
    public static Map<String, Object> parseJsonMap(String jsonStr) {
        if (PatchProxy.isSupport(new Object[]{jsonStr}, null, changeQuickRedirect, true, "0b552c4020fc0875ee3922598031211d", 4611686018427387904L, new Class[]{String.class}, Map.class)) {
            return (Map<String, Object>)PatchProxy.accessDispatch(new Object[]{jsonStr}, null, changeQuickRedirect, true, "0b552c4020fc0875ee3922598031211d", new Class[]{String.class}, Map.class);
        }
        // TextUtils.isEmpty is true for both null and "", so neither case reaches the parser.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Map<String, Object> map = null;
        try {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type at
            // runtime; a plain class literal would lose it to erasure.
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            map = (Map<String, Object>) JsonUtils.fromJson(jsonStr, type);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return map;
    }

    /**
     * 获取 json 字符串指定 key 对应的 value
     */
    public static <T> T getJsonValue(String jsonStr, String key) {
        if (PatchProxy.isSupport(new Object[]{jsonStr, key}, null, changeQuickRedirect, true, "1d7170a14b61575cc94ec1f724fba23d", 4611686018427387904L, new Class[]{String.class, String.class}, Object.class)) {
            return (T)PatchProxy.accessDispatch(new Object[]{jsonStr, key}, null, changeQuickRedirect, true, "1d7170a14b61575cc94ec1f724fba23d", new Class[]{String.class, String.class}, Object.class);
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        T value = null;
        try {
            // Parse errors are already logged inside parseJsonMap and arrive here only as a null
            // map.
            Map<String, Object> map = parseJsonMap(jsonStr);
            if (map == null) {
                return value;
            }
            // The unchecked cast does not check the type here. Because of erasure, a mismatch
            // shows up as ClassCastException where the caller assigns the result, outside this
            // try. A missing key gives null; for example, key "b" in {"a":1} returns null.
            value = (T) map.get(key);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return value;
    }
}
