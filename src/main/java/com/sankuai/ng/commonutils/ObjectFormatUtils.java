/*
 * Renders an object as text. Null becomes an empty string, text is returned unquoted, and anything
 * else goes through GsonUtils.toJson, where default Gson leaves out null fields.
 */
package com.sankuai.ng.commonutils;

/**
 * 对象格式化：把对象的全部字段输出成一段可读文本（JSON），用于展示或按内容搜索；null 返回空串
 */
public final class ObjectFormatUtils {

    private ObjectFormatUtils() {
    }

    public static String format(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof CharSequence) {
            return obj.toString();
        }
        return GsonUtils.toJson(obj);
    }
}
