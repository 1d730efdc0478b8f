/*
 * Null-tolerant list helpers that treat a null list as empty. excludeNulls, union and filter
 * always return a new ArrayList, while nullSafe returns either the caller's own list or an
 * immutable empty one.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 列表工具：空列表当作空表处理（nullSafe、size、union、filter），空元素不加入（addSafe、excludeNulls）
 */
public class NonNullLists {

    private NonNullLists() {
    }

    /**
     * null 视为空表（不可改）
     */
    public static <T> List<T> nullSafe(List<T> list) {
        // A non-null input is returned as is, so writes through the result reach the caller's
        // list.
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 元素非空时加入列表，返回是否加入
     */
    public static <T> boolean addSafe(List<T> list, T element) {
        // A null list returns false instead of throwing.
        if (list == null || element == null) {
            return false;
        }
        return list.add(element);
    }

    /**
     * 去掉空元素后的新列表
     */
    public static <T> List<T> excludeNulls(List<T> list) {
        List<T> result = new ArrayList<>();
        for (T element : nullSafe(list)) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * 依次拼接各列表（空列表跳过）为新列表
     */
    @SafeVarargs
    public static <T> List<T> union(List<? extends T>... lists) {
        List<T> result = new ArrayList<>();
        // A null varargs array yields an empty list.
        if (lists == null) {
            return result;
        }
        for (List<? extends T> list : lists) {
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    /**
     * 满足条件的元素组成的新列表
     */
    public static <T> List<T> filter(List<T> list, Predicate<? super T> predicate) {
        // Every element, nulls included, goes to the predicate as is, so the predicate must handle
        // null elements.
        List<T> result = new ArrayList<>();
        for (T element : nullSafe(list)) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
