/*
 * Null-tolerant string checks and a comma join for Gson arrays; every method is static and keeps
 * no state.
 */
package com.sankuai.sjst.print.receipt.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * 排版引擎的字符串工具：空串与 null 同为空，全为空白字符的串为 blank；
 * 列表型属性（如 prev="br,br"）以逗号连接。
 */
public class StringUtil {

    private static final String SEPARATOR = ",";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        // trim() removes every character up to the space character, so "  \t" counts as blank
        // while isEmpty still returns false for it.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean safeEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Commas go only between items, e.g. ["br","br"] gives "br,br" and an empty array gives "";
     * each item is read with Gson's getAsString, so items should be primitives.
     */
    public static String join(JsonArray array) {
        StringBuilder builder = new StringBuilder();
        for (JsonElement item : array) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(item.getAsString());
        }
        return builder.toString();
    }
}
