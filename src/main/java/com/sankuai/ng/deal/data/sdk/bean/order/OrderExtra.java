/*
 * 订单扩展信息：服务端 OrderBase.extra 的 json 键值，解析失败或为空时得到空表。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.commonutils.JsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a string-keyed map parsed from JSON. fromJson always returns a non-null instance and keeps
 * the initial empty HashMap when the input is null or empty, or when parsing yields null.
 */
public class OrderExtra implements Serializable {

    private Map<String, Object> data = new HashMap<>();

    public static OrderExtra fromJson(String json) {
        OrderExtra extra = new OrderExtra();
        if (json == null || json.isEmpty()) {
            return extra;
        }
        Map<String, Object> data = JsonUtils.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (data != null) {
            extra.data = data;
        }
        return extra;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Accepts null, after which getData returns null despite the non-null map that fromJson
     * guarantees.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
