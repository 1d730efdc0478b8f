/*
 * Small helpers for order fields. They turn non-positive or null numbers into defaults and edit
 * the extra JSON field, either through ExtraUtils or, for removal, with the same
 * parse-and-reserialize steps.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:订单相关字段设置工具方法
 */
public class FieldSetUtil {

    /**
     * Null, zero and negative values are treated alike: ifNullOrZeroReturnDefault(-5L, 7) returns
     * 7, while 3L returns 3.
     */
    public static long ifNullOrZeroReturnDefault(Long value, long defaultValue) {
        return value != null && value > 0 ? value : defaultValue;
    }

    public static int ifNullOrZeroReturnDefault(Integer value, int defaultValue) {
        return value != null && value > 0 ? value : defaultValue;
    }

    public static String setExtra(String extra, String key, Object value) {
        return ExtraUtils.setExtra(extra, key, value);
    }

    public static Object getExtra(String extra, String key) {
        return ExtraUtils.getExtra(extra, key);
    }

    /**
     * The map is reserialized even when the key is missing; a null or empty extra gives an empty
     * JSON object.
     */
    public static String clearExtra(String extra, String key) {
        //解析之前的值
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(extra)) {
            map = GsonUtil.json2Map(extra, Object.class);
        }
        //移除指定的值
        map.remove(key);
        //新值转换为json
        return GsonUtil.t2Json(map);
    }

    /**
     * Converts through String.valueOf, so Long or Integer amounts parse to long; null gives 0.
     */
    public static long getDefaultAmt(Object amt) {
        return amt == null ? 0 : NumberUtils.toLong(String.valueOf(amt));
    }
}
