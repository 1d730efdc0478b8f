/*
 * Request type the handler routes, optionally seeded from a field map.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的路由请求，见 c
 */
public class a extends c {

    public a(Context context, String uri) {
        super(context, uri);
    }

    /**
     * 同时放入一组请求字段，如 FIELD_INTENT_EXTRA 下的 Bundle
     */
    public a(Context context, String uri, HashMap<String, Object> fields) {
        // A null map is allowed; entries with null values are skipped, because putField removes a
        // key rather than storing null.
        super(context, uri);
        if (fields != null) {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                putField(field.getKey(), field.getValue());
            }
        }
    }
}
