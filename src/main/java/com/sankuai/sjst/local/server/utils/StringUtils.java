/*
 * Null-tolerant string helpers: empty means null or zero length, and blank also counts text that
 * trim reduces to nothing; join treats a null collection as empty.
 */
package com.sankuai.sjst.local.server.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 本地服务字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        // trim drops every char up to U+0020, so "\t\n" is blank but a non-breaking space is not.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Null matches only null; otherwise String.equalsIgnoreCase decides, and it returns false
        // for a null b.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean safeEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 为空时取默认值
     */
    public static String getValue(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /**
     * 左侧补0到指定长度
     */
    public static String leftPaddingWithZero(Object value, int length) {
        // leftPaddingWithZero(7, 3) gives "007"; a value that is already longer, like 12345 with
        // length 3, is returned unchanged.
        StringBuilder builder = new StringBuilder(String.valueOf(value));
        while (builder.length() < length) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * 以逗号连接
     */
    public static String join(Collection<?> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                // The comma precedes every element but the first, so [1, 2, 3] gives "1,2,3"; null
                // elements print as "null".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * 逗号分隔的数字串转为 Long 列表
     */
    public static List<Long> splitStringLongList(String str) {
        List<Long> result = new ArrayList<>();
        if (isBlank(str)) {
            return result;
        }
        for (String item : str.split(",")) {
            if (isNotBlank(item)) {
                // Blank pieces are skipped, so "1,,2, " gives [1, 2]; a non-numeric piece throws
                // NumberFormatException.
                result.add(Long.valueOf(item.trim()));
            }
        }
        return result;
    }
}
