/*
 * Null-tolerant emptiness checks and string formatting for collections, arrays and maps. The
 * string helpers print a null container or null element as "null". They separate items with a
 * comma and a space and leave no trailing separator.
 */
package com.sankuai.peripheral.util;

import java.util.Collection;
import java.util.Map;

/**
 * [集合工具类]
 *
 */
public class CollectionUtil {

    private CollectionUtil() {
        throw new UnsupportedOperationException("This is a utility class!");
    }

    public static boolean isNullOrEmpty(final Collection<?> original) {
        return original == null || original.isEmpty();
    }

    /**
     * A separate byte[] overload is needed because primitive arrays are not Object[] and would not
     * match the overload above.
     */
    public static boolean isNullOrEmpty(final Object[] original) {
        return original == null || original.length == 0;
    }

    public static boolean isNullOrEmpty(final byte[] original) {
        return original == null || original.length == 0;
    }

    public static boolean isNotEmpty(final Collection<?> original) {
        return original != null && !original.isEmpty();
    }

    public static boolean isNotEmpty(final Object[] original) {
        return original != null && original.length > 0;
    }

    public static boolean isNotEmpty(final byte[] original) {
        return original != null && original.length > 0;
    }

    /** 按Collection.toString的格式输出 */
    public static String collectionToString(final Collection<?> original) {
        if (original == null) {
            return "null";
        }
        // i counts down the remaining elements so that the separator follows every element but the
        // last; for a, b, c it writes ", " after a and b only.
        int i = original.size();
        if (i == 0) {
            return "[]";
        }

        final StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (final Object o : original) {
            sb.append(o == null ? "null" : o.toString());
            if (--i > 0) {
                sb.append(',').append(' ');
            }
        }
        return sb.append(']').toString();
    }

    /** 按Map.toString的格式输出,键值以冒号分隔 */
    public static String mapToString(final Map<?, ?> original) {
        if (original == null) {
            return "null";
        }
        int i = original.size();
        if (i == 0) {
            return "{}";
        }

        final StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (final Map.Entry<?, ?> entry : original.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            sb.append(key == null ? "null" : key.toString());
            // A colon replaces Map.toString's equals sign, so a map of a→1 and b→null prints as
            // {a:1, b:null}, in the map's iteration order.
            sb.append(":");
            sb.append(value == null ? "null" : value.toString());
            if (--i > 0) {
                sb.append(',').append(' ');
            }
        }
        return sb.append('}').toString();
    }

}
