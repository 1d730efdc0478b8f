/*
 * Static pass-throughs to GsonUtil. Each method hands its arguments over unchanged and returns the
 * result, so null or malformed input behaves as GsonUtil handles it.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.sankuai.sjst.local.server.utils.GsonUtil;

import java.util.Map;

/**
 * 计算器的 json 工具：优惠详情、支付详情和 extra 字段的读写，与服务端 GsonUtil 同一套规则
 */
public class CalculateGsonUtil {

    public static String t2Json(Object value) {
        return GsonUtil.t2Json(value);
    }

    public static <T> T json2T(String json, Class<T> clazz) {
        return GsonUtil.json2T(json, clazz);
    }

    public static Map<String, Object> json2Map(String json) {
        return GsonUtil.json2Map(json);
    }

    /**
     * The typed variant: each map value is converted to valueClass instead of a generic Object.
     */
    public static <V> Map<String, V> json2Map(String json, Class<V> valueClass) {
        return GsonUtil.json2Map(json, valueClass);
    }
}
