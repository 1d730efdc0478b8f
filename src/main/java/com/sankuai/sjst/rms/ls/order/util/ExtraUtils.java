/*
 * Reads and writes single entries in an order's extra field, which holds a JSON object as text. It
 * parses the text into a map with GsonUtil and, on a write, serializes the whole map back to a
 * string.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:订单参数设置
 */
public class ExtraUtils {

    /**
     * Adds the key or overwrites its old value; a null or empty extra starts from a new map, so
     * the result is always a JSON object string.
     */
    public static String setExtra(String extra, String key, Object value) {
        //解析之前的值
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(extra)) {
            map = GsonUtil.json2Map(extra, Object.class);
        }
        //增加或覆盖新的值
        map.put(key, value);
        //新值转换为json
        return GsonUtil.t2Json(map);
    }

    /**
     * Blank extra gives null without parsing; a null result can also mean the key is absent or
     * holds JSON null.
     */
    public static Object getExtra(String extra, String key) {
        if (StringUtils.isBlank(extra)) {
            return null;
        }
        //解析之前的值
        Map<String, Object> map = GsonUtil.json2Map(extra, Object.class);
        //读取指定的值
        return map.get(key);
    }

}
