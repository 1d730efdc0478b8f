/*
 * Serializes objects to JSON with fastjson, passing one of two value filters that leave chosen
 * properties out. Because fastjson omits null values by default, a filter that returns null drops
 * that property from the output. stringify drops only properties whose name starts with "set" or
 * ends with "Iterator". stringifySafely also drops every name in SkeletonConfig's sensitive field
 * set. Getters that throw are skipped instead of failing the whole call.
 */
package com.sankuai.sjst.erp.skeleton.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ContextValueFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sankuai.sjst.erp.skeleton.core.config.SkeletonConfig;

public class Jsons {

    private static final ContextValueFilter IGNORE_THRIFT_SOME_FIELDS_FILTER =
            (context, object, name, value) -> {
                if (name.startsWith("set") || name.endsWith("Iterator")) {
                    return null;
                }
                return value;
            };

    private static final ContextValueFilter IGNORE_SENSITIVE_FIELDS_FILTER =
            (context, object, name, value) -> {
                if (name.startsWith("set") || name.endsWith("Iterator")) {
                    return null;
                }
                // Matching is by exact property name, and it applies at every nesting depth
                // because the filter runs for every property of every nested object.
                if (SkeletonConfig.getSensitiveFields().contains(name)) {
                    return null;
                }
                return value;
            };

    private Jsons() {
    }

    /**
     * JSON序列化
     */
    public static String stringify(Object obj) {
        return JSON.toJSONString(obj, IGNORE_THRIFT_SOME_FIELDS_FILTER, SerializerFeature.IgnoreErrorGetter);
    }

    /**
     * JSON序列化 && 脱敏处理
     */
    public static String stringifySafely(Object obj) {
        return JSON.toJSONString(obj, IGNORE_SENSITIVE_FIELDS_FILTER, SerializerFeature.IgnoreErrorGetter);
    }

}
