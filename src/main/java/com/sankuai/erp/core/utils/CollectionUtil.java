/*
 * Null-tolerant helpers for collections, maps and lists. They cover emptiness checks, first or
 * last element with null or an exception when empty, last-index tests, a bracketed string form and
 * an index-by-index list comparison.
 */
package com.sankuai.erp.core.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtil {

    /**
     * True when the first collection, or any of the extra ones, is null or empty; with no extras
     * only the first is checked.
     */
    public static boolean isAnyEmpty(Collection collection, Collection... collections) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        for (Collection item : collections) {
            if (item == null || item.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static void clearSafely(Collection<?> collection) {
        if (collection != null) {
            collection.clear();
        }
    }


    /**
     * Null and empty both print as "[]". Elements use their own string form, joined by commas with
     * no spaces, e.g. [1,2]; a null element prints as null.
     */
    public static String listToString(List items) {
        final StringBuilder sb = new StringBuilder();
        if (isAnyEmpty(items)) {
            sb.append("[]");
        } else {
            sb.append("[");
            for (int i = 0, size = items.size(); i < size; i++) {
                sb.append(items.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            sb.append("]");
        }
        return sb.toString();
    }

    public static <T> T firstOrNull(List<T> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public static <T> T firstOrThrow(List<T> list) throws IllegalArgumentException {
        if (list == null || list.size() == 0) {
            throw new IllegalArgumentException("list is empty");
        }
        return list.get(0);
    }

    public static <T> T lastOrNull(List<T> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    public static <T> T lastOrThrow(List<T> list) throws IllegalArgumentException {
        if (list == null || list.size() == 0) {
            throw new IllegalArgumentException("list is empty");
        }
        return list.get(list.size() - 1);
    }

    public static <T> boolean isLastIndex(List<T> list, int index) {
        // For an empty list, index -1 counts as last. A null list is neither last nor not-last for
        // any index.
        return list != null && (list.size() - 1 == index);
    }

    public static <T> boolean isNotLastIndex(List<T> list, int index) {
        return list != null && (list.size() - 1 != index);
    }

    public static <T> boolean isListEqual(List<T> oldList, List<T> newList) {
        if (oldList == null) {
            return newList == null;
        } else if (newList == null) {
            return false;
        }
        // Elements are compared position by position with CommonUtils.isEqual through an index
        // map, and two null lists are equal. A newList longer than oldList fails at the first
        // missing index. An oldList longer than newList fails on the length check.
        Map<Integer, T> hashMap = new HashMap<>();
        for (int i = 0; i < oldList.size(); i++) {
            hashMap.put(i, oldList.get(i));
        }

        for (int i = 0; i < newList.size(); i++) {
            if (!hashMap.containsKey(i) || !CommonUtils.isEqual(hashMap.get(i), newList.get(i))) {
                return false;
            }
        }
        return oldList.size() == newList.size();
    }

}
