/*
 * Null-tolerant helpers for collections and maps: a null argument counts as empty, so size gives 0
 * and getFirst falls back to its default.
 */
package com.sankuai.ng.commonutils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具：判空、大小、取首元素
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Same test as isEmpty(Map).
     */
    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 首个元素；列表为空时返回 defaultValue
     */
    public static <T> T getFirst(List<T> list, T defaultValue) {
        // The default is used only for a null or empty list, so a list whose first element is null
        // returns that null.
        return isEmpty(list) ? defaultValue : list.get(0);
    }
}
