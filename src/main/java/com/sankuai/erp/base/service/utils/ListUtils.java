package com.sankuai.erp.base.service.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List工具类
 *
 */
public final class ListUtils {

    private ListUtils() {

    }

    /**
     * Keeps x's order and duplicates and drops what y lacks. For example, [1,2,2,3] and [2,3] give
     * [2,2,3]. A null x throws.
     */
    public static <T> List<T> intersect(List<T> x, List<T> y) {
        List<T> res = new ArrayList(Arrays.asList(new Object[x.size()]));
        Collections.copy(res, x);
        res.retainAll(y);
        return res;
    }

    /**
     * Null in gives null out; otherwise a mutable copy.
     */
    public static <T> List<T> asList(T... objs) {
        return objs == null ? null : new ArrayList<T>(Arrays.asList(objs));
    }

    /**
     * Drops x's elements found in y, then appends all of y. For example, [1,2] and [2,3] give
     * [1,2,3].
     */
    public static <T> List<T> union(List<T> x, List<T> y) {
        List<T> res = new ArrayList(Arrays.asList(new Object[x.size()]));
        Collections.copy(res, x);
        res.removeAll(y);
        res.addAll(y);
        return res;
    }

    /**
     * For example, [1,2] and [2,3] give union [1,2,3] minus [2], which is [1,3].
     */
    public static <T> List<T> symmetricDifference(List<T> x, List<T> y) {
        List<T> res = union(x, y);
        res.removeAll(intersect(x, y));
        return res;
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null item always gives false.
     */
    public static <T> boolean contains(T item, List<T> list) {
        return null != item && !isEmpty(list) && list.contains(item);
    }

    /**
     * The list must be mutable and non-null.
     */
    public static <T> void addAll(List<T> list, T... itemArray) {
        List<T> items = Arrays.asList(itemArray);
        list.addAll(items);
    }

    public static <T> int size(List<T> list) {
        return list == null ? 0 : list.size();
    }
}
