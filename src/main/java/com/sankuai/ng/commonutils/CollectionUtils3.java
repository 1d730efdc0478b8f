/*
 * Null-safe emptiness and equality checks. The isEmpty overloads cover collections, maps, object
 * arrays, text and arbitrary objects, and each alias method forwards to isEmpty or isEqual. Pair
 * uses isEqual to compare its components.
 */
package com.sankuai.ng.commonutils;

import java.util.Collection;
import java.util.Map;

/**
 * 通用判断工具：集合/文本判空、null 判断、相等比较
 */
public final class CollectionUtils3 {

    private CollectionUtils3() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** 任意对象判空：null 为空，集合/映射/数组/文本按各自的长度判断 */
    public static boolean isEmpty(Object obj) {
        // Overloads are chosen by static type, so only a value typed as Object lands here and is
        // classified at run time.
        if (obj == null) {
            return true;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // Any other non-null object counts as non-empty, including a boxed number or a primitive
        // array such as int[], which is not an Object[].
        return false;
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * 两个都为 null 时相等，否则按 equals
     */
    public static boolean isEqual(Object a, Object b) {
        // Integer 2 and Double 2.0 both convert to 2.0 and count as equal. BigDecimal 2.0 and 2.00
        // are the same class, so they go through equals and differ by scale.
        if (a instanceof Number && b instanceof Number && !a.getClass().equals(b.getClass())) {
            // 不同装箱类型（如 Integer 与 Long）按数值比较
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSamePlatform(Object a, Object b) {
        return isEqual(a, b);
    }
}
